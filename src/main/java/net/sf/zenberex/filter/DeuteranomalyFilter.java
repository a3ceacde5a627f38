package net.sf.zenberex.filter;

/**
 * Filter that simulates deuteranomaly (weak green cones, severity 0.6).
 */
public class DeuteranomalyFilter
		extends MatrixColorFilter
{
	/**
	 * Constructor.
	 */
	public DeuteranomalyFilter()
	{
		super(new double[][] { { 0.498864, 0.674741, -0.173604 }, { 0.205199, 0.754872, 0.039929 },
				{ -0.011131, 0.030969, 0.980162 } });
	}
}
