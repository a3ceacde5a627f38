package net.sf.zenberex.filter;

import java.awt.image.BufferedImage;

/**
 * Filter that turns colors into the colors a person with a specific color vision deficiency sees.
 */
public abstract class ColorFilter
{
	/**
	 * Filters one color.
	 * 
	 * @param pRgb
	 *            The color as packed int (0xAARRGGBB, as returned by <code>Color.getRGB()</code>)
	 * @return The filtered color as packed int (only its red, green and blue bytes count)
	 */
	public abstract int filter(int pRgb);

	/**
	 * Filters every pixel of an image.
	 * 
	 * @param pSource
	 *            The image to filter
	 * @return A new image of the source's size with every pixel filtered by {@link #filter(int)}
	 */
	public BufferedImage filter(BufferedImage pSource)
	{
		int lWidth = pSource.getWidth();
		int lHeight = pSource.getHeight();
		BufferedImage result = new BufferedImage(lWidth, lHeight, BufferedImage.TYPE_INT_RGB);
		int[] lPixels = pSource.getRGB(0, 0, lWidth, lHeight, null, 0, lWidth);
		for (int lPixelIndex = 0; lPixelIndex < lPixels.length; lPixelIndex++)
		{
			lPixels[lPixelIndex] = filter(lPixels[lPixelIndex]);
		}
		result.setRGB(0, 0, lWidth, lHeight, lPixels, 0, lWidth);
		return result;
	}
}
