/*
 * Invisible filler component whose minimum and preferred size are both a square of aSize pixels;
 * the no-argument constructor leaves aSize at 0.
 */
package net.sf.zenberex.ui;

import java.awt.Component;
import java.awt.Dimension;

public class Separator
    extends Component
{
	
	public Separator()
	{
		
	}

	public Separator(int pSize)
	{
		aSize = pSize;
	}

	/**
     * {@inheritDoc}
     */
	@Override
    public Dimension getMinimumSize()
    {
	    return new Dimension(aSize, aSize);
    }

	/**
     * {@inheritDoc}
     */
	@Override
    public Dimension getPreferredSize()
    {
	    return getMinimumSize();
    }
    
    private static final long serialVersionUID = 1L;

    private int aSize;
}
