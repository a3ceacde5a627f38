package net.sf.zenberex.filter;

/**
 * Filter that simulates a color vision deficiency by multiplying the linear RGB values of a color with a 3 x 3 matrix
 * (the matrices of Machado, Oliveira and Fernandes, 2009).
 */
public abstract class MatrixColorFilter
		extends ColorFilter
{
	/**
	 * Constructor.
	 * 
	 * @param pMatrix
	 *            The simulation matrix; its rows give the output red, green and blue
	 */
	protected MatrixColorFilter(double[][] pMatrix)
	{
		aMatrix = pMatrix;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int filter(int pRgb)
	{
		double[] lLinear = { toLinear(pRgb >> 16), toLinear(pRgb >> 8), toLinear(pRgb) };
		int result = 0;
		for (int lRowIndex = 0; lRowIndex < 3; lRowIndex++)
		{
			double lValue = aMatrix[lRowIndex][0] * lLinear[0] + aMatrix[lRowIndex][1] * lLinear[1]
					+ aMatrix[lRowIndex][2] * lLinear[2];
			result = (result << 8) | toSrgb(Math.min(1.0, Math.max(0.0, lValue)));
		}
		return result;
	}

	/**
	 * Decodes an sRGB channel to linear light.
	 * 
	 * @param pChannel
	 *            The channel in its lowest byte (0..255)
	 * @return The linear value (0..1)
	 */
	private static double toLinear(int pChannel)
	{
		double lValue = (pChannel & 0xFF) / 255.0;
		return lValue <= 0.04045 ? lValue / 12.92 : Math.pow((lValue + 0.055) / 1.055, 2.4);
	}

	/**
	 * Encodes a linear value to an sRGB channel.
	 * 
	 * @param pValue
	 *            The linear value (0..1)
	 * @return The sRGB channel (0..255)
	 */
	private static int toSrgb(double pValue)
	{
		double lValue = pValue <= 0.0031308 ? 12.92 * pValue : 1.055 * Math.pow(pValue, 1 / 2.4) - 0.055;
		return (int) Math.round(lValue * 255);
	}

	private double[][] aMatrix;
}
