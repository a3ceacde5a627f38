package net.sf.zenberex.filter;

/**
 * Filter that simulates atypical (cone) monochromacy: the brightness with a faint trace of color, each channel keeping
 * a quarter of its distance from the gray.
 */
public class AtypicalMonochromaticFilter
		extends ColorFilter
{
	/**
	 * {@inheritDoc}
	 */
	@Override
	public int filter(int pRgb)
	{
		int[] lChannels = { (pRgb >> 16) & 0xFF, (pRgb >> 8) & 0xFF, pRgb & 0xFF };
		double lGray = 0.299 * lChannels[0] + 0.587 * lChannels[1] + 0.114 * lChannels[2];
		int result = 0;
		for (int lChannel : lChannels)
		{
			result = (result << 8) | (int) Math.round(lGray + 0.25 * (lChannel - lGray));
		}
		return result;
	}
}
