package net.sf.zenberex.filter;

/**
 * Filter that simulates deuteranopia (missing green cones, severity 1.0).
 */
public class DeuteranopiaFilter
		extends MatrixColorFilter
{
	/**
	 * Constructor.
	 */
	public DeuteranopiaFilter()
	{
		super(new double[][] { { 0.367322, 0.860646, -0.227968 }, { 0.280085, 0.672501, 0.047413 },
				{ -0.011820, 0.042940, 0.968881 } });
	}
}
