/*
 * Adds a tab to a color chooser that holds a single labeled text field instead of color controls.
 * The constructor only stores the initial text and loads the resource bundle. The Swing chooser
 * calls buildChooser later, which lays out the label and field and updates aText on each document
 * change, so getText returns the latest typed value.
 */
package net.sf.zenberex.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ResourceBundle;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.colorchooser.AbstractColorChooserPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Color chooser panel to display and enter color texts.
 */
public class ColorTextChooserPanel
extends AbstractColorChooserPanel
{

	/**
	 * Constructor.
	 * 
	 * @param pText The initial text shown in the text panel.
	 */
	public ColorTextChooserPanel(String pText)
	{
        aText = pText;
        aResources = ResourceBundle.getBundle(ColorTextChooserPanel.class.getName());
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    public String getDisplayName()
    {
	    // The tab title comes from the "title" key of the bundle named after this class.
	    return aResources.getString("title");
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Icon getLargeDisplayIcon()
    {
	    // No icon is supplied, so the tab shows only its title.
	    return null;
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Icon getSmallDisplayIcon()
    {
	    return null;
    }

	/**
	 * Returns the current content of the text panel.
	 * 
	 * @return The entered text.
	 */
	public String getText()
	{
	    return aText;
	}
	

	/**
	 * {@inheritDoc}
	 */
	@Override
    public void updateChooser()
    {
		// no color updates expected
    }
	
	/**
	 * {@inheritDoc}
	 */
	@Override
    protected void buildChooser()
    {
		GridBagLayout lLayout = new GridBagLayout();
        setLayout(lLayout);
        
        JLabel lLabel = new JLabel(aResources.getString("label"));
        add(lLabel);
        
        GridBagConstraints lConstraints = new GridBagConstraints();
        lConstraints.gridx = 0;
        lConstraints.gridy = 0;
        lConstraints.anchor = GridBagConstraints.NORTH;
        // weighty 1.0 gives this row the spare vertical space, and NORTH keeps the label at the
        // top, level with the field.
        lConstraints.weighty = 1.0;
        lLayout.setConstraints(lLabel, lConstraints);

        // The field starts with the current aText, and 50 sets its preferred width in columns.
        JTextField lTextField = new JTextField(aText, 50);
        lTextField.getDocument().addDocumentListener(new DocumentListener()
		{			
        	@Override
			public void changedUpdate(DocumentEvent pEvent)
			{
				handleChange();
			}

        	@Override
			public void insertUpdate(DocumentEvent pEvent)
			{
				handleChange();
			}
        	
        	@Override
			public void removeUpdate(DocumentEvent pEvent)
			{
				handleChange();
			}
        	
        	// All three document events route here, so inserts, removals and attribute changes
        	// alike copy the whole field text into aText.
        	private void handleChange()
        	{
        		aText = lTextField.getText();
        	}
		});
        add(lTextField);
        
        lConstraints = new GridBagConstraints();
        lConstraints.gridx = 1;
        lConstraints.gridy = 0;
        lConstraints.anchor = GridBagConstraints.NORTH;
        // Only the field takes extra width, stretching horizontally while the label keeps its
        // natural size.
        lConstraints.weightx = 1.0;
        lConstraints.fill = GridBagConstraints.HORIZONTAL;
        lLayout.setConstraints(lTextField, lConstraints);
    }

	private static final long serialVersionUID = 1L;
	
	private String aText;
	private ResourceBundle aResources;

}
