package net.sf.zenberex.filter;

/**
 * Filter that simulates protanomaly (weak red cones, severity 0.6).
 */
public class ProtanomalyFilter
		extends MatrixColorFilter
{
	/**
	 * Constructor.
	 */
	public ProtanomalyFilter()
	{
		super(new double[][] { { 0.385450, 0.769005, -0.154455 }, { 0.100526, 0.829802, 0.069673 },
				{ -0.007442, -0.022190, 1.029632 } });
	}
}
