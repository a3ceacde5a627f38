/*
 * Draws a grid of color swatches with one row per vision type: the first row shows the given
 * colors unchanged and the other eight show their filtered variants from a ColorSet, each row
 * headed by a localized label. The constructor and setColors both copy the arrays of a ColorSet,
 * and paint indexes every row array by color index, so each of them must be at least as long as
 * the base array. Clicking a cell toggles its whole column, writes that state into the square
 * selection matrix shared with the ColorSet, then repaints.
 */
package net.sf.zenberex.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.util.ResourceBundle;

import javax.swing.JComponent;

public class ColorOverviewComponent extends JComponent
{

	/**
	 * Constructor.
	 * 
	 * @param pColors
	 *            The colors to display.
	 * @param pColorSet
	 *            The filtered variants of the colors.
	 */
	public ColorOverviewComponent(Color[] pColors, ColorSet pColorSet)
	{
		// The bundle is found by the class's full name, and getString throws for a missing key, so
		// the bundle needs an entry for each of the nine LABEL_KEYS.
		ResourceBundle lResources = ResourceBundle
				.getBundle(ColorOverviewComponent.class.getName());
		for (int lRowIndex = 0; lRowIndex < NUMBER_OF_ROWS; lRowIndex++)
		{
			aLabels[lRowIndex] = lResources.getString(LABEL_KEYS[lRowIndex]);
		}

		aColors = pColors;

		aProtanomalyColors = pColorSet.aProtanomalyColors;
		aDeuteranomalyColors = pColorSet.aDeuteranomalyColors;
		aTritanomalyColors = pColorSet.aTritanomalyColors;
		aAtypicalMonochromaticColors = pColorSet.aAtypicalMonochromaticColors;
		aProtanopiaColors = pColorSet.aProtanopiaColors;
		aDeuteranopiaColors = pColorSet.aDeuteranopiaColors;
		aTritanopiaColors = pColorSet.aTritanopiaColors;
		aTypicalMonochromaticColors = pColorSet.aTypicalMonochromaticColors;

		// The matrix is kept by reference, so changes made by clicks land in the ColorSet's own
		// array and reach any other holder of it.
		aChartSelection = pColorSet.aSelection;
		// Column highlights start all off, with one flag per base color.
		aSelection = new boolean[pColors.length];

		addMouseListener(new CellMouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent pEvent)
			{
				Graphics lGraphics = getGraphics();
				// The label width is measured with a fresh graphics context, which is disposed
				// right away because only its font metrics are needed.
				int lLabelsWidth = getLabelsWidth(lGraphics);
				lGraphics.dispose();
				int lXAdjustedForLabels = pEvent.getX() - lLabelsWidth - 5;

				if (isInCell(lXAdjustedForLabels, pEvent.getY()))
				{
					int lHorizontalCellIndex = getCellIndex(lXAdjustedForLabels);
					int lVerticalCellIndex = getCellIndex(pEvent.getY());

					// Clicks to the right of the last column or below the last row are ignored.
					if (lHorizontalCellIndex < aColors.length
							&& lVerticalCellIndex < NUMBER_OF_ROWS)
					{
						aSelection[lHorizontalCellIndex] = !aSelection[lHorizontalCellIndex];
						// Each click overwrites the clicked color's whole row and column in the
						// matrix with its new flag. With 3 colors, selecting column 1 sets entries
						// [1][0..2] and [0..2][1] to true, so the entry for two colors reflects
						// whichever of them was toggled last.
						for (int lColorIndex = 0; lColorIndex < aColors.length; lColorIndex++)
						{
							aChartSelection[lHorizontalCellIndex][lColorIndex] = aSelection[lHorizontalCellIndex];
							aChartSelection[lColorIndex][lHorizontalCellIndex] = aSelection[lHorizontalCellIndex];
							repaint();
						}
					}
				}
			}
		});
	}

	/**
	 * Replaces the colors to display.
	 * 
	 * @param pColors
	 *            The new colors.
	 * @param pColorSet
	 *            The filtered variants of the new colors.
	 */
	public void setColors(Color[] pColors, ColorSet pColorSet)
	{
		aColors = pColors;

		aProtanomalyColors = pColorSet.aProtanomalyColors;
		aDeuteranomalyColors = pColorSet.aDeuteranomalyColors;
		aTritanomalyColors = pColorSet.aTritanomalyColors;
		aAtypicalMonochromaticColors = pColorSet.aAtypicalMonochromaticColors;
		aProtanopiaColors = pColorSet.aProtanopiaColors;
		aDeuteranopiaColors = pColorSet.aDeuteranopiaColors;
		aTritanopiaColors = pColorSet.aTritanopiaColors;
		aTypicalMonochromaticColors = pColorSet.aTypicalMonochromaticColors;

		aChartSelection = pColorSet.aSelection;
		// Replacing the colors resets all column highlights, since the old flags need not match
		// the new color count.
		aSelection = new boolean[pColors.length];

		// revalidate is needed because the preferred width grows with the number of colors.
		revalidate();
		repaint();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getMinimumSize()
	{
		Graphics lGraphics = getGraphics();
		int lLabelsWidth = getLabelsWidth(lGraphics);
		lGraphics.dispose();

		// Width is the widest label, plus one CELL_SPACING per color, plus 15 pixels of margin;
		// height is one CELL_SPACING per row plus 10. For example, labels 80 wide and 4 colors
		// give 80 + 4 × CELL_SPACING + 15.
		return new Dimension(lLabelsWidth + CellConstants.CELL_SPACING * aColors.length + 15,
				NUMBER_OF_ROWS * CellConstants.CELL_SPACING + 10);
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
		Color lForegroundColor = getForeground();
		Color lBackgroundColor = getBackground();

		FontMetrics lFontMetrics = pGraphics.getFontMetrics();
		int lLabelsYOffset = CellConstants.BORDER_WIDTH;
		// Centers the text in a band as high as a selection cell: the space left over after the
		// font height is halved, then the ascent shifts from the top of the text to its baseline,
		// which is what drawString expects.
		lLabelsYOffset += (CellConstants.SELECTION_CELL_SIZE - lFontMetrics.getHeight()) / 2;
		lLabelsYOffset += pGraphics.getFontMetrics().getAscent() - 1;

		int lLabelsWidth = getLabelsWidth(pGraphics);
		// Swatches start 10 pixels right of the widest label, leaving 5 pixels of gap after labels
		// drawn at x = 5.
		int lColorsOffset = lLabelsWidth + 10;

		for (int lRowIndex = 0; lRowIndex < NUMBER_OF_ROWS; lRowIndex++)
		{
			pGraphics.setColor(lForegroundColor);
			String lLabel = aLabels[lRowIndex];

			pGraphics.drawString(lLabel, 5, lLabelsYOffset + lRowIndex * CellConstants.CELL_SPACING);

			for (int lColorIndex = 0; lColorIndex < aColors.length; lColorIndex++)
			{
				// A selected column gets a foreground-filled square behind each swatch and a
				// fixed-size outline in the background color just outside the swatch, so the
				// swatch appears framed.
				if (aSelection[lColorIndex])
				{
					pGraphics.setColor(lForegroundColor);
					pGraphics.fillRect(lColorsOffset + lColorIndex * CellConstants.CELL_SPACING, CellConstants.BORDER_WIDTH
							+ lRowIndex * CellConstants.CELL_SPACING, CellConstants.SELECTION_CELL_SIZE,
							CellConstants.SELECTION_CELL_SIZE);
					pGraphics.setColor(lBackgroundColor);
					pGraphics.drawRect(lColorsOffset + lColorIndex * CellConstants.CELL_SPACING
							+ CellConstants.OUTER_CELL_OFFSET - 1, CellConstants.BORDER_WIDTH + lRowIndex
							* CellConstants.CELL_SPACING + CellConstants.OUTER_CELL_OFFSET - 1, 31, 31);
				}

				// The row index picks the array: row 0 is the unfiltered color, and rows 1 to 8
				// follow the order of the row constants, which must stay aligned with LABEL_KEYS.
				switch (lRowIndex)
				{
				case BASE_ROW_INDEX:
					pGraphics.setColor(aColors[lColorIndex]);
					break;

				case PROTANOMALY_ROW_INDEX:
					pGraphics.setColor(aProtanomalyColors[lColorIndex]);
					break;

				case DEUTERANOMALY_ROW_INDEX:
					pGraphics.setColor(aDeuteranomalyColors[lColorIndex]);
					break;

				case TRITANOMALY_ROW_INDEX:
					pGraphics.setColor(aTritanomalyColors[lColorIndex]);
					break;

				case ATYPICAL_MONOCHROMATIC_ROW_INDEX:
					pGraphics.setColor(aAtypicalMonochromaticColors[lColorIndex]);
					break;

				case PROTANOPIA_ROW_INDEX:
					pGraphics.setColor(aProtanopiaColors[lColorIndex]);
					break;

				case DEUTERANOPIA_ROW_INDEX:
					pGraphics.setColor(aDeuteranopiaColors[lColorIndex]);
					break;

				case TRITANOPIA_ROW_INDEX:
					pGraphics.setColor(aTritanopiaColors[lColorIndex]);
					break;

				case TYPICAL_MONOCHROMATIC_ROW_INDEX:
					pGraphics.setColor(aTypicalMonochromaticColors[lColorIndex]);
					break;

				// The row loop never passes index 8, so this branch is not reached; if it were,
				// the previously set color would be kept.
				default:
					break;
				}

				pGraphics.fillRect(lColorsOffset + lColorIndex * CellConstants.CELL_SPACING
						+ CellConstants.OUTER_CELL_OFFSET, CellConstants.BORDER_WIDTH + lRowIndex
						* CellConstants.CELL_SPACING + CellConstants.OUTER_CELL_OFFSET,
						CellConstants.OUTER_CELL_SIZE, CellConstants.OUTER_CELL_SIZE);
			}
		}
	}

	private static final int NUMBER_OF_ROWS = 9;

	private static final int BASE_ROW_INDEX = 0;
	private static final int PROTANOMALY_ROW_INDEX = 1;
	private static final int DEUTERANOMALY_ROW_INDEX = 2;
	private static final int TRITANOMALY_ROW_INDEX = 3;
	private static final int ATYPICAL_MONOCHROMATIC_ROW_INDEX = 4;
	private static final int PROTANOPIA_ROW_INDEX = 5;
	private static final int DEUTERANOPIA_ROW_INDEX = 6;
	private static final int TRITANOPIA_ROW_INDEX = 7;
	private static final int TYPICAL_MONOCHROMATIC_ROW_INDEX = 8;

	/**
	 * Keys are in row order, so the key at index i labels the row whose constant is i.
	 */
	private static final String[] LABEL_KEYS = { "normal", "protanomaly",
			"deuteranomaly", "tritanomaly", "atypicalmonochromat",
			"protanopia", "deuteranopia", "tritanopia", "typicalmonochromat" };

	private static final long serialVersionUID = 1L;

	/**
	 * Returns the pixel width of the widest of the nine labels in the given context's font,
	 * truncated to int; paint, the size calculation and click handling all place swatches from
	 * this measure.
	 */
	private int getLabelsWidth(Graphics pGraphics)
	{
		FontMetrics lFontMetrics = pGraphics.getFontMetrics();

		int result = 0;
		for (int lRowIndex = 0; lRowIndex < NUMBER_OF_ROWS; lRowIndex++)
		{
			int lLabelWidth = (int) lFontMetrics.getStringBounds(
					aLabels[lRowIndex], pGraphics).getWidth();
			result = Math.max(result, lLabelWidth);
		}

		return result;
	}

	private String[] aLabels = new String[NUMBER_OF_ROWS];
	private Color[] aColors;
	private Color[] aProtanomalyColors;
	private Color[] aDeuteranomalyColors;
	private Color[] aTritanomalyColors;
	private Color[] aAtypicalMonochromaticColors;
	private Color[] aProtanopiaColors;
	private Color[] aDeuteranopiaColors;
	private Color[] aTritanopiaColors;
	private Color[] aTypicalMonochromaticColors;
	private boolean[] aSelection;
	/**
	 * Square matrix indexed by color on both axes, shared with the ColorSet it came from.
	 */
	private boolean[][] aChartSelection;

}
