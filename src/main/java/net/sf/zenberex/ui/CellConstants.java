package net.sf.zenberex.ui;

/**
 * Miscellaneous constants for cell sizes and spaces.
 */
public class CellConstants
{
	/** Width of the table border. **/
	public static final int BORDER_WIDTH = 5;
	/** Space between (the middles of) two adjacent cells. **/
	public static final int CELL_SPACING = 45;
	/** Size of the cell which the user may manipulate. **/
	public static final int SELECTION_CELL_SIZE = 40;
	/** Offset of the (innermost) color display cell's top left corner from the overall top left corner. **/
	public static final int OUTER_CELL_OFFSET = 5;
	/** Size of a color display cell. **/
	public static final int OUTER_CELL_SIZE = 30;
	/** Offset of the color preview cell's top left corner from the overall top left corner. **/
	public static final int INNER_CELL_OFFSET = 12;
	/** Size of a color preview cell. **/
	public static final int INNER_CELL_SIZE = 16;
	
	
	/**
	 * Private, so this holder of constants is never instantiated.
	 */
	private CellConstants()
	{
	}
}
