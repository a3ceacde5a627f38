/*
 * Tests the charts of ColorComparisonComponent and ZenbeRexComponent on three colors: black, white
 * and a gray of 100. Each test puts a component into a packed but unshown frame, then paints it
 * into an image or sends it synthetic clicks on the event thread. Pixels are sampled at cell
 * offsets taken from CellConstants: +1 lands in the selection square, +6 in the outer cell and +20
 * in the inner cell. The selection array handed in is the one the charts toggle, so the tests read
 * it directly.
 */
package net.sf.zenberex.ui;

import static net.sf.zenberex.SwingTestHelper.findAll;
import static net.sf.zenberex.SwingTestHelper.paint;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DebugGraphics;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

/**
 * Tests the comparison charts of black, white and a dark gray, and the pair selection they share with the overview.
 */
class ColorComparisonComponentTest
{
	private static final Color GRAY = new Color(100, 100, 100);

	private static final Color[] COLORS = { Color.BLACK, Color.WHITE, GRAY };

	@Test
	void brightnessTableShowsDifferencesAndMarksPassAndFail() throws Exception
	{
		ValueTableComponent lTable = findAll(show(new ColorComparisonComponent(COLORS, new boolean[3][3])),
				ValueTableComponent.class).get(0);
		ByteArrayOutputStream lLog = new ByteArrayOutputStream();
		// DebugGraphics with LOG_OPTION writes every drawString call, text quoted, to this stream,
		// which is how the drawn numbers are checked.
		DebugGraphics.setLogStream(new PrintStream(lLog, true));
		BufferedImage lImage = new BufferedImage(145, 145, BufferedImage.TYPE_INT_RGB);
		DebugGraphics lGraphics = new DebugGraphics(lImage.createGraphics());
		lGraphics.setDebugOptions(DebugGraphics.LOG_OPTION);
		SwingUtilities.invokeAndWait(() -> lTable.paint(lGraphics));
		assertTrue(lLog.toString().contains("\"255\""), lLog.toString());
		// black on white (255) passes, black on the gray (100) fails
		assertEquals(lTable.getBackground().getRGB(), lImage.getRGB(cell(1) + 6, cell(0) + 6));
		assertEquals(lTable.getForeground().getRGB(), lImage.getRGB(cell(2) + 6, cell(0) + 6));
	}

	@Test
	void combinationCellShowsRowColorOnColumnColor() throws Exception
	{
		BufferedImage lImage = paint(findAll(show(new ColorComparisonComponent(COLORS, new boolean[3][3])),
				ColorCombinationsComponent.class).get(0));
		assertEquals(Color.WHITE.getRGB(), lImage.getRGB(cell(1) + 6, cell(2) + 6));
		// Row 2 is the gray and column 1 the white, so the outer cell shows white and the inner
		// cell gray.
		assertEquals(GRAY.getRGB(), lImage.getRGB(cell(1) + 20, cell(2) + 20));
	}

	@Test
	void clickInCellTogglesSharedPairAndOtherClicksDoNot() throws Exception
	{
		boolean[][] lSelection = new boolean[3][3];
		// Index 2 picks the third value table; any table shares the same selection array.
		ValueTableComponent lTable = findAll(show(new ColorComparisonComponent(COLORS, lSelection)),
				ValueTableComponent.class).get(2);
		// x chooses the column and y the row, so this click toggles lSelection[1][2].
		click(lTable, cell(2) + 20, cell(1) + 20);
		assertTrue(lSelection[1][2]);
		// between two cells, and beyond the last column
		click(lTable, cell(2) + 40, cell(0) + 20);
		// There are only three colors, so the listener's index check ignores column 3.
		click(lTable, cell(3) + 20, cell(0) + 20);
		assertEquals(1, marked(lSelection));
		click(lTable, cell(2) + 20, cell(1) + 20);
		assertEquals(0, marked(lSelection));
	}

	@Test
	void overviewColumnClickMarksTheColorsPairsInEveryChart() throws Exception
	{
		ZenbeRexComponent lComponent = show(new ZenbeRexComponent(COLORS));
		ColorOverviewComponent lOverview = findAll(lComponent, ColorOverviewComponent.class).get(0);
		// the labels take the width that the three columns leave
		int lColumnX = lOverview.getPreferredSize().width - 3 * 45 - 15 + 10 + 45 + 20;
		List<JComponent> lCharts = new ArrayList<JComponent>(findAll(lComponent, ValueTableComponent.class));
		lCharts.addAll(findAll(lComponent, ColorCombinationsComponent.class));
		// The count of all value tables and combination charts that share the selection.
		assertEquals(36, lCharts.size());
		// the first click selects the column, the second clears it
		for (boolean lIsSelected : new boolean[] { true, false })
		{
			// Clicking the overview's second column toggles every pair of that color, so row 1 and
			// column 1 change in every chart.
			click(lOverview, lColumnX, 25);
			for (JComponent lChart : lCharts)
			{
				BufferedImage lImage = paint(lChart);
				for (int lRow = 0; lRow < 3; lRow++)
				{
					for (int lColumn = 0; lColumn < 3; lColumn++)
					{
						// The selection square is filled in the foreground color from the cell
						// corner, so pixel +1 shows it only for selected pairs.
						assertEquals(lIsSelected && (lRow == 1 || lColumn == 1),
								lImage.getRGB(cell(lColumn) + 1, cell(lRow) + 1) == lChart.getForeground().getRGB());
					}
				}
			}
		}
	}

	private static <T extends JComponent> T show(T pComponent)
	{
		JFrame lFrame = new JFrame();
		lFrame.add(pComponent);
		// pack makes the component displayable and lays it out without showing the frame.
		lFrame.pack();
		return pComponent;
	}

	private static int cell(int pIndex)
	{
		return CellConstants.BORDER_WIDTH + pIndex * CellConstants.CELL_SPACING;
	}

	private static void click(JComponent pComponent, int pX, int pY) throws Exception
	{
		// Dispatching on the event thread and waiting means the toggle is done before the next
		// assertion.
		SwingUtilities.invokeAndWait(() -> pComponent.dispatchEvent(new MouseEvent(pComponent,
				MouseEvent.MOUSE_CLICKED, 0, 0, pX, pY, 1, false)));
	}

	private static int marked(boolean[][] pSelection)
	{
		int result = 0;
		for (boolean[] lRow : pSelection)
		{
			for (boolean lIsSelected : lRow)
			{
				result += lIsSelected ? 1 : 0;
			}
		}
		return result;
	}
}
