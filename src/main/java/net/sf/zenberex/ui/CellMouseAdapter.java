package net.sf.zenberex.ui;

import java.awt.event.MouseAdapter;

/**
 * Abstract class for a mouse listener that may determine which cell of a table the mouse pointer
 * currently is on .
 */
public abstract class CellMouseAdapter
		extends MouseAdapter
{
	/**
	 * Determines whether a point within the table is actually within a cell or just between cells.
	 *
	 * @param pX the x coordinate.
	 * @param pY the y coordinate.
	 * @return true if the point is within the cell's part of the table, false otherwise.
	 */
	protected boolean isInCell(int pX, int pY)
	{
		// Shifts the point past the table border, so that the first cell starts at zero.
		pX -= CellConstants.BORDER_WIDTH;
		pY -= CellConstants.BORDER_WIDTH;
		// Position within the repeating 45 pixel pitch. For example, x = 60 gives 55 % 45 = 10,
		// which lies within 5 to 34, so it is inside a cell. Points left of or above the border
		// give negative remainders, so they are rejected.
		int lCellX = pX % CellConstants.CELL_SPACING;
		int lCellY = pY % CellConstants.CELL_SPACING;
		boolean result = (lCellX >= CellConstants.BORDER_WIDTH) &&
		                 (lCellX < CellConstants.OUTER_CELL_OFFSET + CellConstants.OUTER_CELL_SIZE) &&
		                 (lCellY >= CellConstants.BORDER_WIDTH) &&
		                 (lCellY < CellConstants.OUTER_CELL_OFFSET + CellConstants.OUTER_CELL_SIZE);
		return result;
	}

	
	/**
	 * Determines the cell index out of one coordinate of the points with which
	 * {@link #isInCell(int, int)} was called.
	 * @param pCoordinate a coordinate (either x or y depending on whether you are measuring column
	 * or row index).
	 * @return the index of the cell's column or row.
	 */
	protected int getCellIndex(int pCoordinate)
	{
		pCoordinate -= CellConstants.BORDER_WIDTH;
		// For example, x = 60 gives 55 / 45 = column 1. Integer division truncates toward zero, so
		// use only points that isInCell accepted.
		int result = pCoordinate / CellConstants.CELL_SPACING;
		return result;
	}
}
