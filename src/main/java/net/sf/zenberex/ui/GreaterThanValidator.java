package net.sf.zenberex.ui;

/**
 * Validator that accepts integer values greater than a given number.
 */
public class GreaterThanValidator
implements ValueValidator
{
	
	/**
	 * Constructor.
	 * 
	 * @param pSecondOperand The second operand for the comparison.
	 */
	public GreaterThanValidator(int pSecondOperand)
	{
		aSecondOperand = pSecondOperand;
	}

    /**
     * {@inheritDoc}
     */
	@Override
    public boolean isValid(int pValue)
    {
	    // Strict comparison: with operand 0, a value of 1 is accepted but 0 is not.
	    return pValue > aSecondOperand;
    }

	private int aSecondOperand;
}
