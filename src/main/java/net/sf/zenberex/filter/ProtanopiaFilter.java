package net.sf.zenberex.filter;

/**
 * Filter that simulates protanopia (missing red cones, severity 1.0).
 */
public class ProtanopiaFilter
		extends MatrixColorFilter
{
	/**
	 * Constructor.
	 */
	public ProtanopiaFilter()
	{
		super(new double[][] { { 0.152286, 1.052583, -0.204868 }, { 0.114503, 0.786281, 0.099216 },
				{ -0.003882, -0.048116, 1.051998 } });
	}
}
