package net.sf.zenberex.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

/**
 * Chart with one cell for every pair of colors: the cell of row i and column j shows color i on color j. Clicking a
 * cell toggles the selection of its pair.
 */
public class ColorCombinationsComponent
		extends JComponent
{
	/**
	 * Constructor.
	 * 
	 * @param pColors
	 *            The colors to combine.
	 * @param pSelection
	 *            The flags for selected color pairs, shared with the other charts.
	 */
	public ColorCombinationsComponent(Color[] pColors, boolean[][] pSelection)
	{
		aColors = pColors;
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
					if (lColumnIndex < aColors.length && lRowIndex < aColors.length)
					{
						aSelection[lRowIndex][lColumnIndex] = !aSelection[lRowIndex][lColumnIndex];
						repaint();
					}
				}
			}
		});
	}

	/**
	 * Replaces the colors to combine.
	 * 
	 * @param pColors
	 *            The new colors.
	 * @param pSelection
	 *            The flags for selected color pairs, shared with the other charts.
	 */
	public void setColors(Color[] pColors, boolean[][] pSelection)
	{
		aColors = pColors;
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
		int lSize = 2 * CellConstants.BORDER_WIDTH + aColors.length * CellConstants.CELL_SPACING;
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
		for (int lRowIndex = 0; lRowIndex < aColors.length; lRowIndex++)
		{
			for (int lColumnIndex = 0; lColumnIndex < aColors.length; lColumnIndex++)
			{
				int lX = CellConstants.BORDER_WIDTH + lColumnIndex * CellConstants.CELL_SPACING;
				int lY = CellConstants.BORDER_WIDTH + lRowIndex * CellConstants.CELL_SPACING;
				if (aSelection[lRowIndex][lColumnIndex])
				{
					pGraphics.setColor(getForeground());
					pGraphics.fillRect(lX, lY, CellConstants.SELECTION_CELL_SIZE, CellConstants.SELECTION_CELL_SIZE);
				}
				pGraphics.setColor(aColors[lColumnIndex]);
				pGraphics.fillRect(lX + CellConstants.OUTER_CELL_OFFSET, lY + CellConstants.OUTER_CELL_OFFSET,
						CellConstants.OUTER_CELL_SIZE, CellConstants.OUTER_CELL_SIZE);
				pGraphics.setColor(aColors[lRowIndex]);
				pGraphics.fillRect(lX + CellConstants.INNER_CELL_OFFSET, lY + CellConstants.INNER_CELL_OFFSET,
						CellConstants.INNER_CELL_SIZE, CellConstants.INNER_CELL_SIZE);
			}
		}
	}

	private static final long serialVersionUID = 1L;

	private Color[] aColors;
	private boolean[][] aSelection;
}
