package net.sf.zenberex;

/**
 * Constant fields of the application.
 */
public class ZenbeRexConstants
{
	/**
	 * Name of the application.
	 */
	public static final String NAME = "ZenbeRex";

	/**
	 * Private constructor to avoid instantiation of this class.
	 */
	private ZenbeRexConstants()
	{
		// empty
	}
}
