package net.sf.zenberex.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Table with one value for every pair of colors. A value the validator accepts is shown in the foreground color on
 * the background color, a value it rejects inverted. Clicking a cell toggles the selection of its pair.
 */
public class ValueTableComponent
		extends JComponent
{
	/**
	 * Constructor.
	 * 
	 * @param pValues
	 *            The N x N values to show.
	 * @param pValidator
	 *            The validator that decides whether a value passes.
	 * @param pSelection
	 *            The flags for selected color pairs, shared with the other charts.
	 */
	public ValueTableComponent(int[][] pValues, ValueValidator pValidator, boolean[][] pSelection)
	{
		aValues = pValues;
		aValidator = pValidator;
		aSelection = pSelection;
		addMouseListener(new CellMouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent pEvent)
			{
				if (isInCell(pEvent.getX(), pEvent.getY()))
				{
					int lColumnIndex = getCellIndex(pEvent.getX());
					int lRowIndex = getCellIndex(pEvent.getY());
					if (lColumnIndex < aValues.length && lRowIndex < aValues.length)
					{
						aSelection[lRowIndex][lColumnIndex] = !aSelection[lRowIndex][lColumnIndex];
						repaint();
					}
				}
			}
		});
	}

	/**
	 * Replaces the values to show.
	 * 
	 * @param pValues
	 *            The new N x N values.
	 * @param pSelection
	 *            The flags for selected color pairs, shared with the other charts.
	 */
	public void setValues(int[][] pValues, boolean[][] pSelection)
	{
		aValues = pValues;
		aSelection = pSelection;
		revalidate();
		repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getMinimumSize()
	{
		int lSize = 2 * CellConstants.BORDER_WIDTH + aValues.length * CellConstants.CELL_SPACING;
		return new Dimension(lSize, lSize);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getPreferredSize()
	{
		return getMinimumSize();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void paint(Graphics pGraphics)
	{
		FontMetrics lFontMetrics = pGraphics.getFontMetrics();
		for (int lRowIndex = 0; lRowIndex < aValues.length; lRowIndex++)
		{
			for (int lColumnIndex = 0; lColumnIndex < aValues.length; lColumnIndex++)
			{
				int lX = CellConstants.BORDER_WIDTH + lColumnIndex * CellConstants.CELL_SPACING;
				int lY = CellConstants.BORDER_WIDTH + lRowIndex * CellConstants.CELL_SPACING;
				if (aSelection[lRowIndex][lColumnIndex])
				{
					pGraphics.setColor(getForeground());
					pGraphics.fillRect(lX, lY, CellConstants.SELECTION_CELL_SIZE, CellConstants.SELECTION_CELL_SIZE);
				}
				boolean lIsValid = aValidator.isValid(aValues[lRowIndex][lColumnIndex]);
				pGraphics.setColor(lIsValid ? getBackground() : getForeground());
				pGraphics.fillRect(lX + CellConstants.OUTER_CELL_OFFSET, lY + CellConstants.OUTER_CELL_OFFSET,
						CellConstants.OUTER_CELL_SIZE, CellConstants.OUTER_CELL_SIZE);
				// The number is centred in the outer cell.
				String lText = String.valueOf(aValues[lRowIndex][lColumnIndex]);
				pGraphics.setColor(lIsValid ? getForeground() : getBackground());
				pGraphics.drawString(lText, lX + CellConstants.OUTER_CELL_OFFSET
						+ (CellConstants.OUTER_CELL_SIZE - lFontMetrics.stringWidth(lText)) / 2, lY
						+ CellConstants.OUTER_CELL_OFFSET + (CellConstants.OUTER_CELL_SIZE - lFontMetrics.getHeight()) / 2
						+ lFontMetrics.getAscent());
			}
		}
	}

	private static final long serialVersionUID = 1L;

	private int[][] aValues;
	private ValueValidator aValidator;
	private boolean[][] aSelection;
}
