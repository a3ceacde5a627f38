package net.sf.zenberex.filter;

/**
 * Filter that simulates typical (rod) monochromacy: no color at all, only the brightness is left.
 */
public class TypicalMonochromaticFilter
		extends ColorFilter
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int filter(int pRgb)
	{
		int lGray = (int) Math.round(0.299 * ((pRgb >> 16) & 0xFF) + 0.587 * ((pRgb >> 8) & 0xFF) + 0.114
				* (pRgb & 0xFF));
		return (lGray << 16) | (lGray << 8) | lGray;
	}
}
