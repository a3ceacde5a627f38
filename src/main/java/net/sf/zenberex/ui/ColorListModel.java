package net.sf.zenberex.ui;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractListModel;

import net.sf.zenberex.ColorWithText;

/**
 * List model holding its own list of colors with text, so that changes reach the given colors only when the caller
 * takes them back with {@link #getColors()}.
 */
public class ColorListModel
		extends AbstractListModel<ColorWithText>
{
	/**
	 * Constructor.
	 * 
	 * @param pColors
	 *            The initial colors (the array is copied, the entries are never changed)
	 */
	public ColorListModel(ColorWithText[] pColors)
	{
		aColors = new ArrayList<ColorWithText>(Arrays.asList(pColors));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int getSize()
	{
		return aColors.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ColorWithText getElementAt(int pIndex)
	{
		return aColors.get(pIndex);
	}

	/**
	 * Appends a color with its text.
	 * 
	 * @param pColor
	 *            The color
	 * @param pText
	 *            The color's text
	 */
	public void add(Color pColor, String pText)
	{
		aColors.add(new ColorWithText(pColor, pText));
		fireIntervalAdded(this, aColors.size() - 1, aColors.size() - 1);
	}

	/**
	 * Replaces the entry at an index by a new color with text.
	 * 
	 * @param pIndex
	 *            The index of the entry
	 * @param pColor
	 *            The new color
	 * @param pText
	 *            The new text
	 */
	public void set(int pIndex, Color pColor, String pText)
	{
		aColors.set(pIndex, new ColorWithText(pColor, pText));
		fireContentsChanged(this, pIndex, pIndex);
	}

	/**
	 * Exchanges two entries.
	 * 
	 * @param pFirstIndex
	 *            The index of the first entry
	 * @param pSecondIndex
	 *            The index of the second entry
	 */
	public void swap(int pFirstIndex, int pSecondIndex)
	{
		aColors.set(pFirstIndex, aColors.set(pSecondIndex, aColors.get(pFirstIndex)));
		fireContentsChanged(this, Math.min(pFirstIndex, pSecondIndex), Math.max(pFirstIndex, pSecondIndex));
	}

	/**
	 * Removes an entry.
	 * 
	 * @param pIndex
	 *            The index of the entry
	 */
	public void remove(int pIndex)
	{
		aColors.remove(pIndex);
		fireIntervalRemoved(this, pIndex, pIndex);
	}

	/**
	 * Returns the entries in their order.
	 * 
	 * @return The colors with text
	 */
	public List<ColorWithText> getColors()
	{
		return aColors;
	}

	private static final long serialVersionUID = 1L;

	private List<ColorWithText> aColors;
}
