package net.sf.zenberex.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;

import net.sf.zenberex.ColorWithText;

public class ColorListCellRenderer extends JPanel
  implements ListCellRenderer
{
  private static final long serialVersionUID = 1L;
  private JList aList;
  private ColorWithText aColor;
  private boolean aIsSelected;
  private boolean aCellHasFocus;
  private JLabel aTextLabel;
  
  public ColorListCellRenderer()
  {
    // GridLayout with 1 x 1 cell, so that the component takes all
    // space given by the JList.
    setLayout(new GridLayout(1,1));
    aTextLabel = new JLabel("", SwingConstants.LEFT);
    // The 114-pixel left inset keeps the text clear of the 111-pixel-wide swatch that paint()
    // draws over the left edge.
    aTextLabel.setBorder(new EmptyBorder(4, 114, 4, 4));
    add(aTextLabel);
  }
  
  public Component getListCellRendererComponent(JList pList, Object pValue,
    int pIndex, boolean pIsSelected, boolean pCellHasFocus)
  {
    aList = pList;
    setBackground(pList.getBackground());
    // Every list value must be a ColorWithText, or this cast throws.
    aColor = (ColorWithText)pValue;
    aTextLabel.setText(aColor.getText());
    aIsSelected = pIsSelected;
    aCellHasFocus = pCellHasFocus;
    return this;
  }
  
  @Override
  public Dimension getMinimumSize()
  {
    return new Dimension(110 + aTextLabel.getMinimumSize().width, 61);
  }
  
  @Override
  public Dimension getPreferredSize()
  {
    return getMinimumSize();
  }
  
  @Override
  public void paint(Graphics pGraphics)
  {
    super.paint(pGraphics);
    
    // Draw outer rectangle in the list's background color, or in its
    // foreground color when selected.
    if (aIsSelected)
    {
      pGraphics.setColor(aList.getForeground());
    }
    else
    {
      pGraphics.setColor(aList.getBackground());
    }
    // Drawn after super.paint so it covers the label's empty left inset; 61 matches the height
    // returned by getMinimumSize().
    pGraphics.fillRect(0, 0, 111, 61);
        
    // Draw inner rectangle with a border in the contrasting color and
    // filled with the color in the list entry.
    if (aIsSelected)
    {
      pGraphics.setColor(aList.getBackground());
    }
    else
    {
      pGraphics.setColor(aList.getForeground());
    }
    pGraphics.drawRect(6, 6, 98, 48);
    pGraphics.setColor(aColor.getColor());
    // Starts one pixel inside the outline: drawRect covers 6..104 by 6..54, so this fill spans
    // 7..103 by 7..53.
    pGraphics.fillRect(7, 7, 97, 47);
    
    // If the cell has focus, draw a "box within a box" around the
    // inner rectangle.
    if (aCellHasFocus)
    {
      if (aIsSelected)
      {
        pGraphics.setColor(aList.getBackground());
      }
      else
      {
        pGraphics.setColor(aList.getForeground());
      }
      // Two nested one-pixel rectangles give a 2-pixel focus frame, leaving pixels 4..5 as a gap
      // before the swatch outline at 6.
      pGraphics.drawRect(2, 2, 106, 56);
      pGraphics.drawRect(3, 3, 104, 54);
    }
  }
}
