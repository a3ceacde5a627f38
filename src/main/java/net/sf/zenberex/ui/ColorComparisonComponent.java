/*
 * Shows how pairs of colors differ in four tabs: a chart of the color combinations, a table of
 * brightness differences, and two tables of color differences judged against 500 and 400. At
 * construction (init) and later in setColors, calculateDifferences builds two n×n matrices, which
 * go with the selection flags to the charts. Both color-difference tables get the same matrix and
 * differ only in their threshold. The charts are built once and only given new data afterwards, so
 * setColors needs a constructor that ran init.
 */
package net.sf.zenberex.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * {@link JPanel} with several components to display differences between different color
 * combinations.
 */
public class ColorComparisonComponent
		extends JPanel
{
	private static final long serialVersionUID = 1L;
	private ColorCombinationsComponent aColorChart;
	private ValueTableComponent aDifference400Chart;
	private ValueTableComponent aDifference500Chart;
	private ValueTableComponent aBrightnessChart;
	private ResourceBundle aResources;

	
	/**
	 * Constructor.
	 */
	public ColorComparisonComponent()
	{
		// Builds no charts and loads no resources, so setColors can be used only on instances made
		// by the other constructors.
		super();
	}
	
	
	/**
	 * Constructor.
	 * @param pColors the {@link Color}s to represent.
	 * @param pSelection the flags for selected colors.
	 */
	public ColorComparisonComponent(Color[] pColors, boolean[][] pSelection)
	{
		super();
		this.init(pColors, pSelection);
	}

	
	/**
	 * Constructor.
	 * @param pIsDoubleBuffered determines if this component should be double buffered.
	 * @param pColors the {@link Color}s to represent.
	 * @param pSelection the flags for selected colors.
	 */
	public ColorComparisonComponent(boolean pIsDoubleBuffered, Color[] pColors, boolean[][] pSelection)
	{
		super(pIsDoubleBuffered);
		this.init(pColors, pSelection);
	}
	
	
	/**
	 * Sets the colors and their state to be represented.
	 * @param pColors the {@link Color}s to represent.
	 * @param pSelection the flags for selected colors.
	 */
	public void setColors(Color[] pColors, boolean[][] pSelection)
	{
		// New matrices are sized by pColors on every call, so the number of colors may change
		// between calls while the chart components stay the same.
		int lNumberOfColors = pColors.length;
		int[][] lBrightnessDifference = new int[lNumberOfColors][lNumberOfColors];
		int[][] lColorDifference = new int[lNumberOfColors][lNumberOfColors];
		this.calculateDifferences(pColors, lBrightnessDifference, lColorDifference);
		this.aColorChart.setColors(pColors, pSelection);
		this.aBrightnessChart.setValues(lBrightnessDifference, pSelection);
		// The 500 and 400 tables get the same matrix; only the threshold each was built with
		// differs.
		this.aDifference500Chart.setValues(lColorDifference, pSelection);
		this.aDifference400Chart.setValues(lColorDifference, pSelection);
	}

	
	private void init(Color[] pColors, boolean[][] pSelection)
	{
		// Must run before createInnerChildren, which reads every tab title from this bundle.
		this.aResources = ResourceBundle.getBundle(ColorComparisonComponent.class.getName());
		int lNumberOfColors = pColors.length;
		int[][] lBrightnessDifference = new int[lNumberOfColors][lNumberOfColors];
		int[][] lColorDifference = new int[lNumberOfColors][lNumberOfColors];
		this.calculateDifferences(pColors, lBrightnessDifference, lColorDifference);
		GridBagLayout lLayout = new GridBagLayout();
		this.setLayout(lLayout);
		JTabbedPane lInnerPane = this.createInnerChildren(pColors, lBrightnessDifference, lColorDifference, pSelection);
		this.add(lInnerPane);
		GridBagConstraints lConstraints = new GridBagConstraints();
		lConstraints.insets = new Insets(UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE,
				UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE);
		// Weights of 1.0 with fill BOTH let the tabbed pane take all of the panel's extra space,
		// inside a margin of TABBED_PANE_MARGIN_SIZE on every side.
		lConstraints.weightx = 1.0;
		lConstraints.weighty = 1.0;
		lConstraints.fill = GridBagConstraints.BOTH;
		lLayout.setConstraints(lInnerPane, lConstraints);
	}
	
	
	private JTabbedPane createInnerChildren(Color[] pColors, int[][] pBrightnessDifference, int[][] pColorDifference, boolean[][] pSelection)
	{
		// Tabs appear in the order they are added: colors, brightness, difference 500, difference
		// 400.
		JTabbedPane result = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
		this.aColorChart = new ColorCombinationsComponent(pColors, pSelection);
		JScrollPane lScrollPane = new JScrollPane(this.aColorChart);
		result.add(this.aResources.getString("tab.color"), lScrollPane);
		this.aBrightnessChart = new ValueTableComponent(pBrightnessDifference, new GreaterThanValidator(125), pSelection);
		lScrollPane = new JScrollPane(this.aBrightnessChart);
		result.add(this.aResources.getString("tab.brightness"), lScrollPane);
		this.aDifference500Chart = new ValueTableComponent(pColorDifference, new GreaterThanValidator(500), pSelection);
		lScrollPane = new JScrollPane(this.aDifference500Chart);
		result.add(this.aResources.getString("tab.colordifference500"), lScrollPane);
		this.aDifference400Chart = new ValueTableComponent(pColorDifference, new GreaterThanValidator(400), pSelection);
		lScrollPane = new JScrollPane(this.aDifference400Chart);
		result.add(this.aResources.getString("tab.colordifference400"), lScrollPane);
		return result;
	}
	
	
	/**
	 * Fills the caller's arrays, which must be at least n×n for n colors. Both results are
	 * symmetric with zeros on the diagonal, and an empty color array leaves them untouched.
	 */
	private void calculateDifferences(Color[] pColors, int[][] pBrightnessDifference, int[][] pColorDifference)
	{
		int lNumberOfColors = pColors.length;
		int[] lBrightness = new int[lNumberOfColors];
		for (int lOuterColorIndex = 0; lOuterColorIndex < lNumberOfColors; lOuterColorIndex++)
		{
			Color lColor = pColors[lOuterColorIndex];
			// The channel weights add up to 1000, and the added 500 rounds the division to the
			// nearest integer instead of truncating. Pure red gives (255*299+500)/1000 =
			// 76745/1000 = 76, and white gives 255.
			lBrightness[lOuterColorIndex] = (lColor.getRed() * 299 + lColor.getGreen() * 587 + lColor.getBlue() * 114 + 500) / 1000;
			for (int lInnerColorIndex = 0; lInnerColorIndex < lNumberOfColors; lInnerColorIndex++)
			{
				Color lOtherColor = pColors[lInnerColorIndex];
				// Max minus min is the absolute difference of each channel, so the sum runs from 0
				// to 765. Red against white gives 0+255+255 = 510.
				pColorDifference[lOuterColorIndex][lInnerColorIndex] =
						(Math.max(lColor.getRed(),      lOtherColor.getRed())
						- Math.min(lColor.getRed(),      lOtherColor.getRed()))
						+  Math.max(lColor.getGreen(),    lOtherColor.getGreen())
						- Math.min(lColor.getGreen(),    lOtherColor.getGreen())
						+  Math.max(lColor.getBlue(),     lOtherColor.getBlue())
						- Math.min(lColor.getBlue(),     lOtherColor.getBlue());
			}
		}
		// A second pass is needed because every brightness is known only after the first loop
		// ends. For example, red against white gives |76-255| = 179.
		for (int lOuterColorIndex = 0; lOuterColorIndex < lNumberOfColors; lOuterColorIndex++)
		{
			for (int lInnerColorIndex = 0; lInnerColorIndex < lNumberOfColors; lInnerColorIndex++)
			{
				pBrightnessDifference[lOuterColorIndex][lInnerColorIndex] = Math.abs(lBrightness[lOuterColorIndex] - lBrightness[lInnerColorIndex]);
			}
		}
	}
}
