/*
 * Tests the filtered color arrays that ColorSet builds from an input array, one array per
 * deficiency filter, each index matching the input's index. White and black must come out
 * unchanged under every filter, and one sample per filter must match a hand-worked value within
 * one step per channel. A last test checks that filtering an image gives, for every pixel, the
 * same RGB as filtering that pixel's value alone.
 */
package net.sf.zenberex.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

import net.sf.zenberex.filter.ColorFilter;
import net.sf.zenberex.filter.TritanomalyFilter;

/**
 * Tests the eight deficiency filters through the color set that the program builds.
 */
class ColorFilterTest
{
	@Test
	void whiteAndBlackStayUnderAllFilters()
	{
		ColorSet lSet = new ColorSet(new Color[] { Color.WHITE, Color.BLACK });
		// All eight filtered arrays are checked, so white at index 0 and black at index 1 must map
		// to themselves in each one.
		for (Color[] lColors : new Color[][] { lSet.aProtanopiaColors, lSet.aProtanomalyColors,
				lSet.aDeuteranopiaColors, lSet.aDeuteranomalyColors, lSet.aTritanopiaColors, lSet.aTritanomalyColors,
				lSet.aTypicalMonochromaticColors, lSet.aAtypicalMonochromaticColors })
		{
			assertEquals(Color.WHITE, lColors[0]);
			assertEquals(Color.BLACK, lColors[1]);
		}
	}

	@Test
	void eachFilterGivesTheColorWorkedOutByHand()
	{
		ColorSet lSet = new ColorSet(new Color[] { Color.RED, Color.GREEN, Color.BLUE });
		// Each line checks one filter on one input; for example, protanopia turns red at index 0
		// into about (109, 95, 0).
		assertNear(109, 95, 0, lSet.aProtanopiaColors[0]);
		assertNear(239, 214, 58, lSet.aDeuteranopiaColors[1]);
		assertNear(0, 107, 150, lSet.aTritanopiaColors[2]);
		assertNear(167, 89, 0, lSet.aProtanomalyColors[0]);
		assertNear(214, 225, 49, lSet.aDeuteranomalyColors[1]);
		assertNear(0, 70, 215, lSet.aTritanomalyColors[2]);
		assertNear(76, 76, 76, lSet.aTypicalMonochromaticColors[0]);
		assertNear(121, 57, 57, lSet.aAtypicalMonochromaticColors[0]);
	}

	@Test
	void imageFilterFiltersEveryPixel()
	{
		// Unset pixels of a new image are zero, so the image holds two colored pixels and four
		// black ones.
		BufferedImage lSource = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		lSource.setRGB(0, 0, 0x3366CC);
		lSource.setRGB(2, 1, 0xFFCC00);
		ColorFilter lFilter = new TritanomalyFilter();
		BufferedImage lResult = lFilter.filter(lSource);
		assertEquals(3, lResult.getWidth());
		assertEquals(2, lResult.getHeight());
		for (int lX = 0; lX < 3; lX++)
		{
			for (int lY = 0; lY < 2; lY++)
			{
				// Only the low 24 bits are compared, because getRGB puts alpha in the top byte.
				assertEquals(lFilter.filter(lSource.getRGB(lX, lY)) & 0xFFFFFF, lResult.getRGB(lX, lY) & 0xFFFFFF);
			}
		}
	}

	/**
	 * A difference of one per channel is allowed to absorb rounding; the failure message shows the
	 * actual color.
	 */
	private static void assertNear(int pRed, int pGreen, int pBlue, Color pColor)
	{
		assertTrue(Math.abs(pRed - pColor.getRed()) <= 1 && Math.abs(pGreen - pColor.getGreen()) <= 1
				&& Math.abs(pBlue - pColor.getBlue()) <= 1, pColor.toString());
	}
}
