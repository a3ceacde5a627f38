package net.sf.zenberex.filter;

/**
 * Filter that simulates tritanomaly (weak blue cones, severity 0.6).
 */
public class TritanomalyFilter
		extends MatrixColorFilter
{
	/**
	 * Constructor.
	 */
	public TritanomalyFilter()
	{
		super(new double[][] { { 1.104996, -0.046633, -0.058363 }, { -0.032137, 0.971635, 0.060503 },
				{ 0.001336, 0.317922, 0.680742 } });
	}
}
