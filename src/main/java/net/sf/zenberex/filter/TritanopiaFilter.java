package net.sf.zenberex.filter;

/**
 * Filter that simulates tritanopia (missing blue cones, severity 1.0).
 */
public class TritanopiaFilter
		extends MatrixColorFilter
{
	/**
	 * Constructor.
	 */
	public TritanopiaFilter()
	{
		super(new double[][] { { 1.255528, -0.076749, -0.178779 }, { -0.078411, 0.930809, 0.147602 },
				{ 0.004733, 0.691367, 0.303900 } });
	}
}
