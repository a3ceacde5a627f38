package net.sf.zenberex.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.sf.zenberex.ColorWithText;
import net.sf.zenberex.ZenbeRexConstants;

public class ColorEditorComponent extends JPanel
{
  private static final long serialVersionUID = 1L;
  private ColorListModel aModel;
  private boolean aHaveColorsBeenModified;
  private JList aColorList;
  private JButton aEditButton;
  private JButton aUpButton;
  private JButton aDownButton;
  private JButton aRemoveButton;

  private ResourceBundle aResources =
    ResourceBundle.getBundle(ColorEditorComponent.class.getName());

  public ColorEditorComponent()
  {
    aModel = new ColorListModel(new ColorWithText[0]);
    createChildren();
    addModelListenerForButtonUpdates();
  }

  public ColorEditorComponent(ColorWithText[] pColors)
  {
    aModel = new ColorListModel(pColors);
    createChildren();
    addModelListenerForButtonUpdates();
  }

  public ColorEditorComponent(boolean pIsDoubleBuffered, ColorWithText[] pColors)
  {
    super(pIsDoubleBuffered);
    aModel = new ColorListModel(pColors);
    createChildren();
    addModelListenerForButtonUpdates();
  }

  public boolean haveColorsBeenModified()
  {
    return aHaveColorsBeenModified;
  }

  public List<ColorWithText> getColors()
  {
    return aModel.getColors();
  }

  /**
   * Private inner class implementing ActionListener to act as ok action
   * listener for Swing standard color chooser dialog, to be able to retain
   * which color was selected.
   */
  private static class ColorChooserDialogOkListener implements ActionListener
  {
    private JColorChooser aColorChooser;
    private Color aColor;

    public void actionPerformed(ActionEvent pEvent)
    {
      aColor = aColorChooser.getColor();
    }

    public Color getColor()
    {
      return aColor;
    }

    private ColorChooserDialogOkListener(JColorChooser pColorChooser)
    {
      aColorChooser = pColorChooser;
    }
  }

  private void createChildren()
  {
    GridBagLayout lLayout = new GridBagLayout();
    setLayout(lLayout);
    createColorList(lLayout);
    // Second row of components, separators not included:
    // Add, Edit, Up, Down, Remove
    Separator lSeparator = new Separator(2);
    add(lSeparator);
    GridBagConstraints lConstraints = new GridBagConstraints();
    lConstraints.gridx = 0;
    lConstraints.gridy = 1;
    lLayout.setConstraints(lSeparator, lConstraints);
    createAddButton(lLayout);
    lSeparator = new Separator(2);
    add(lSeparator);
    lConstraints = new GridBagConstraints();
    lConstraints.gridx = 1;
    lConstraints.gridy = 2;
    lLayout.setConstraints(lSeparator, lConstraints);
    createEditButton(lLayout);
    lSeparator = new Separator(2);
    add(lSeparator);
    lConstraints = new GridBagConstraints();
    lConstraints.gridx = 3;
    lConstraints.gridy = 2;
    lLayout.setConstraints(lSeparator, lConstraints);
    createUpButton(lLayout);
    lSeparator = new Separator(2);
    add(lSeparator);
    lConstraints = new GridBagConstraints();
    lConstraints.gridx = 5;
    lConstraints.gridy = 2;
    lLayout.setConstraints(lSeparator, lConstraints);
    createDownButton(lLayout);
    lSeparator = new Separator(2);
    add(lSeparator);
    lConstraints = new GridBagConstraints();
    lConstraints.gridx = 7;
    lConstraints.gridy = 2;
    lLayout.setConstraints(lSeparator, lConstraints);
    createRemoveButton(lLayout);
    aColorList.getSelectionModel().addListSelectionListener(
      new ListSelectionListener()
      {
        public void valueChanged(@SuppressWarnings("unused") ListSelectionEvent pEvent)
        {
          updateButtonStates();
        }
      });
  }

  private void createColorList(GridBagLayout pLayout)
  {
    aColorList = new JList<ColorWithText>(aModel);
    aColorList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    aColorList.setCellRenderer(new ColorListCellRenderer());
    JScrollPane lColorListScrollPane = new JScrollPane(aColorList);
    lColorListScrollPane.setPreferredSize(new Dimension(300,400));
    add(lColorListScrollPane);
    GridBagConstraints lConstraints = new GridBagConstraints();
    lConstraints.gridx = 0;
    lConstraints.gridy = 0;
    lConstraints.gridwidth = 9;
    lConstraints.weightx = 1;
    lConstraints.weighty = 1;
    lConstraints.fill = GridBagConstraints.BOTH;
    pLayout.setConstraints(lColorListScrollPane, lConstraints);
  }

  private void createAddButton(GridBagLayout pLayout)
  {
    // Add button to add a new color to the list.
    JButton lAddButton = new JButton(aResources.getString("button.add"));
    setMnemonic(lAddButton, "button.add");

    lAddButton.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(
          @SuppressWarnings("unused") ActionEvent pEvent)
        {
          JColorChooser lColorChooser = new JColorChooser(Color.BLACK);
          ColorTextChooserPanel lColorTextPanel = new ColorTextChooserPanel("");
          lColorChooser.addChooserPanel(lColorTextPanel);
          ColorChooserDialogOkListener lOkListener =
            new ColorChooserDialogOkListener(lColorChooser);
          JDialog lColorChooserDialog = JColorChooser.createDialog(
            ColorEditorComponent.this, getTitle("editcolors"),
            true, lColorChooser, lOkListener, null);
          lColorChooserDialog.setVisible(true);
          Color lColorToAdd = lOkListener.getColor();
          if (lColorToAdd != null)
          {
            aModel.add(lColorToAdd, lColorTextPanel.getText());
            int lNewColorIndex = aModel.getSize() - 1;
            aColorList.ensureIndexIsVisible(lNewColorIndex);
            aColorList.setSelectedIndex(lNewColorIndex);
            aHaveColorsBeenModified = true;
          }
        }
      });

    add(lAddButton);

    GridBagConstraints lConstraints = new GridBagConstraints();
    lConstraints.gridx = 0;
    lConstraints.gridy = 2;
    lConstraints.anchor = GridBagConstraints.EAST;
    lConstraints.weightx = 1;
    pLayout.setConstraints(lAddButton, lConstraints);
  }

  private void createEditButton(GridBagLayout pLayout)
  {
    // Edit button to edit an existing color in the list.
    aEditButton = new JButton(aResources.getString("button.edit"));
    setMnemonic(aEditButton, "button.edit");
    aEditButton.setEnabled(false);

    aEditButton.addActionListener(
        new ActionListener()
        {
          public void actionPerformed(
            @SuppressWarnings("unused") ActionEvent pEvent)
          {
            int lSelectedIndex = aColorList.getSelectedIndex();
            ColorWithText lColorWithText =
              aModel.getElementAt(lSelectedIndex);
            JColorChooser lColorChooser =
              new JColorChooser(lColorWithText.getColor());
            ColorTextChooserPanel lColorTextPanel =
              new ColorTextChooserPanel(lColorWithText.getText());
            lColorChooser.addChooserPanel(lColorTextPanel);
            ColorChooserDialogOkListener lOkListener =
              new ColorChooserDialogOkListener(lColorChooser);
            JDialog lColorChooserDialog = JColorChooser.createDialog(
                ColorEditorComponent.this, getTitle("editcolors"),
                true, lColorChooser, lOkListener, null);
            lColorChooserDialog.setVisible(true);
            Color lColorToEdit = lOkListener.getColor();
            if (lColorToEdit != null)
            {
              aModel.set(lSelectedIndex, lColorToEdit,
                lColorTextPanel.getText());
              aColorList.ensureIndexIsVisible(lSelectedIndex);
              aColorList.setSelectedIndex(lSelectedIndex);
              aHaveColorsBeenModified = true;
            }
          }
        });

      add(aEditButton);

      GridBagConstraints lConstraints = new GridBagConstraints();
      lConstraints.gridx = 2;
      lConstraints.gridy = 2;
      lConstraints.anchor = GridBagConstraints.EAST;
      lConstraints.weightx = 1;
      pLayout.setConstraints(aEditButton, lConstraints);
  }

  private void createUpButton(GridBagLayout pLayout)
  {
    // Up button to move an existing color up in the list.
    aUpButton = new JButton(aResources.getString("button.up"));
    setMnemonic(aUpButton, "button.up");
    aUpButton.setEnabled(false);

    aUpButton.addActionListener(
        new ActionListener()
        {
          public void actionPerformed(
            @SuppressWarnings("unused") ActionEvent pEvent)
          {
            int lSelectedIndex = aColorList.getSelectedIndex();
            aModel.swap(lSelectedIndex, lSelectedIndex - 1);
            aColorList.ensureIndexIsVisible(lSelectedIndex - 1);
            aColorList.setSelectedIndex(lSelectedIndex - 1);
            aHaveColorsBeenModified = true;
          }
        });

      add(aUpButton);

      GridBagConstraints lConstraints = new GridBagConstraints();
      lConstraints.gridx = 4;
      lConstraints.gridy = 2;
      pLayout.setConstraints(aUpButton, lConstraints);
  }

  private void createDownButton(GridBagLayout pLayout)
  {
    // Down button to move an existing color down in the list.
    aDownButton = new JButton(aResources.getString("button.down"));
    setMnemonic(aDownButton, "button.down");
    aDownButton.setEnabled(false);

    aDownButton.addActionListener(
        new ActionListener()
        {
          public void actionPerformed(
            @SuppressWarnings("unused") ActionEvent pEvent)
          {
            int lSelectedIndex = aColorList.getSelectedIndex();
            aModel.swap(lSelectedIndex, lSelectedIndex + 1);
            aColorList.ensureIndexIsVisible(lSelectedIndex + 1);
            aColorList.setSelectedIndex(lSelectedIndex + 1);
            aHaveColorsBeenModified = true;
          }
        });

      add(aDownButton);

      GridBagConstraints lConstraints = new GridBagConstraints();
      lConstraints.gridx = 6;
      lConstraints.gridy = 2;
      pLayout.setConstraints(aDownButton, lConstraints);
  }

  private void createRemoveButton(GridBagLayout pLayout)
  {
    // Remove button to remove an existing color in the list.
    aRemoveButton = new JButton(aResources.getString("button.remove"));
    setMnemonic(aRemoveButton, "button.remove");
    aRemoveButton.setEnabled(false);

    aRemoveButton.addActionListener(
      new ActionListener()
      {
        public void actionPerformed(
          @SuppressWarnings("unused") ActionEvent pE)
        {
          aModel.remove(aColorList.getSelectedIndex());
          aHaveColorsBeenModified = true;
        }
      });

    add(aRemoveButton);

    GridBagConstraints lConstraints = new GridBagConstraints();
    lConstraints.gridx = 8;
    lConstraints.gridy = 2;
    lConstraints.anchor = GridBagConstraints.WEST;
    lConstraints.weightx = 1;
    pLayout.setConstraints(aRemoveButton, lConstraints);
  }

  private void addModelListenerForButtonUpdates()
  {
    aModel.addListDataListener(
      new ListDataListener()
      {
        public void intervalAdded(
          @SuppressWarnings("unused") ListDataEvent pE)
        {
          updateButtonStates();
        }

        public void intervalRemoved(
          @SuppressWarnings("unused") ListDataEvent pE)
        {
          updateButtonStates();
        }

        public void contentsChanged(
          @SuppressWarnings("unused") ListDataEvent pE)
        {
          updateButtonStates();
        }
      });
  }

  private void updateButtonStates()
  {
    if (aColorList != null)
    {
      int lSelectedIndex = aColorList.getSelectedIndex();
      if (lSelectedIndex == -1)
      {
        aEditButton.setEnabled(false);
        aUpButton.setEnabled(false);
        aDownButton.setEnabled(false);
        aRemoveButton.setEnabled(false);
      }
      else
      {
        aEditButton.setEnabled(true);
        aRemoveButton.setEnabled(true);
        int lNumberOfItems = aColorList.getModel().getSize();
        if (lSelectedIndex == 0 || lNumberOfItems < 2)
        {
          aUpButton.setEnabled(false);
        }
        else
        {
          aUpButton.setEnabled(true);
        }
        if (lSelectedIndex == lNumberOfItems - 1 || lNumberOfItems < 2)
        {
          aDownButton.setEnabled(false);
        }
        else
        {
          aDownButton.setEnabled(true);
        }
      }
    }
  }

  private String getTitle(String pTitleKey)
  {
    return ZenbeRexConstants.NAME + " - " +
      aResources.getString("title." + pTitleKey);
  }

  private void setMnemonic(JButton pButton, String pBaseKey)
  {
    int lMnemonic = getMnemonic(pBaseKey);
    if (lMnemonic != '\u0000')
    {
      pButton.setMnemonic(lMnemonic);
    }
  }

  private int getMnemonic(String pBaseKey)
  {
    int result = '\u0000';
    String lMnemonic = aResources.getString(pBaseKey + ".mnemonic");
    if (lMnemonic != null && lMnemonic.length() > 0)
    {
      result = lMnemonic.charAt(0);
    }
    return result;
  }
}
