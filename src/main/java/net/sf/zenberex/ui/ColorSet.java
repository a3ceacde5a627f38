/*
 * Runs every input color through eight color-vision filters and keeps one result array per filter,
 * in the same order as the input. It also holds an all-false square selection matrix sized by the
 * number of colors. The fields are package-visible so display components can read the arrays
 * directly; ColorOverviewComponent and SpecificDeficiencyLevelColorSet take them by reference.
 */
package net.sf.zenberex.ui;

import java.awt.Color;

import net.sf.zenberex.filter.AtypicalMonochromaticFilter;
import net.sf.zenberex.filter.ColorFilter;
import net.sf.zenberex.filter.DeuteranomalyFilter;
import net.sf.zenberex.filter.DeuteranopiaFilter;
import net.sf.zenberex.filter.ProtanomalyFilter;
import net.sf.zenberex.filter.ProtanopiaFilter;
import net.sf.zenberex.filter.TritanomalyFilter;
import net.sf.zenberex.filter.TritanopiaFilter;
import net.sf.zenberex.filter.TypicalMonochromaticFilter;

class ColorSet
{

	ColorSet(Color[] pColors)
	{
		int lNumberOfColors = pColors.length;
		aProtanopiaColors = new Color[lNumberOfColors];
		aProtanomalyColors = new Color[lNumberOfColors];
		ColorFilter lProtanopiaFilter = new ProtanopiaFilter();
		ColorFilter lProtanomalyFilter = new ProtanomalyFilter();
		aDeuteranopiaColors = new Color[lNumberOfColors];
		aDeuteranomalyColors = new Color[lNumberOfColors];
		ColorFilter lDeuteranopiaFilter = new DeuteranopiaFilter();
		ColorFilter lDeuteranomalyFilter = new DeuteranomalyFilter();
		aTritanopiaColors = new Color[lNumberOfColors];
		aTritanomalyColors = new Color[lNumberOfColors];
		ColorFilter lTritanopiaFilter = new TritanopiaFilter();
		ColorFilter lTritanomalyFilter = new TritanomalyFilter();
		aTypicalMonochromaticColors = new Color[lNumberOfColors];
		aAtypicalMonochromaticColors = new Color[lNumberOfColors];
		ColorFilter lTypicalMonochromaticFilter = new TypicalMonochromaticFilter();
		ColorFilter lAtypicalMonochromaticFilter = new AtypicalMonochromaticFilter();
		// Each filter is created once and reused for all colors. An empty input yields empty
		// arrays and a 0×0 matrix, while a null element fails at getRGB.
		for (int lColorIndex = 0; lColorIndex < lNumberOfColors; lColorIndex++)
		{
			Color lColor = pColors[lColorIndex];

			// The filters work on the packed ARGB int; new Color(int) then builds an opaque color,
			// dropping any alpha the filter returns.
			int lRgb = lColor.getRGB();
			aProtanopiaColors[lColorIndex] = new Color(lProtanopiaFilter
					.filter(lRgb));
			aProtanomalyColors[lColorIndex] = new Color(lProtanomalyFilter
					.filter(lRgb));
			aDeuteranopiaColors[lColorIndex] = new Color(lDeuteranopiaFilter
					.filter(lRgb));
			aDeuteranomalyColors[lColorIndex] = new Color(lDeuteranomalyFilter
					.filter(lRgb));
			aTritanopiaColors[lColorIndex] = new Color(lTritanopiaFilter
					.filter(lRgb));
			aTritanomalyColors[lColorIndex] = new Color(lTritanomalyFilter
					.filter(lRgb));
			aTypicalMonochromaticColors[lColorIndex] = new Color(
					lTypicalMonochromaticFilter.filter(lRgb));
			aAtypicalMonochromaticColors[lColorIndex] = new Color(
					lAtypicalMonochromaticFilter.filter(lRgb));
		}

		// Entry [i][j] pairs color i with color j, and all entries start false.
		aSelection = new boolean[lNumberOfColors][lNumberOfColors];
	}

	Color[] aProtanopiaColors;
	Color[] aProtanomalyColors;
	Color[] aDeuteranopiaColors;
	Color[] aDeuteranomalyColors;
	Color[] aTritanopiaColors;
	Color[] aTritanomalyColors;
	Color[] aTypicalMonochromaticColors;
	Color[] aAtypicalMonochromaticColors;
	boolean[][] aSelection;

}
