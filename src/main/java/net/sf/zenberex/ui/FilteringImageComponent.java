package net.sf.zenberex.ui;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.plaf.BorderUIResource;

import net.sf.zenberex.filter.ColorFilter;

/**
 * Image component that shows the image filtered by a color blindness filter.
 */
public class FilteringImageComponent
extends JComponent
{

	/**
	 * Constructor.
	 * 
	 * @param pFilter The color blindness filter.
	 * @param pWidth The expected image width.
	 * @param pHeight The expected image height.
	 */
	public FilteringImageComponent(ColorFilter pFilter, int pWidth, int pHeight)
	{
		// Painting and sizing call getBorder() without a null check, so a border must stay set.
		setBorder(BorderUIResource.getLoweredBevelBorderUIResource());
		aFilter = pFilter;
		aWidth = pWidth;
		aHeight = pHeight;
	}

    /**
     * {@inheritDoc}
     */
	@Override
    public void paint(Graphics pGraphics)
    {
		super.paint(pGraphics);

		// Nothing is drawn until the first setImage call.
		if (aImage != null)
		{
			// add a margin of 1 pixel
			Insets lBorderInsets = getBorder().getBorderInsets(this);
			// The graphics are limited to aWidth by aHeight, so larger filtered images are cropped
			// to the configured size.
			Graphics lImageGraphics = pGraphics.create(lBorderInsets.left + 1,
					lBorderInsets.top + 1, aWidth, aHeight);
			lImageGraphics.drawImage(aImage, 0, 0, null);
			lImageGraphics.dispose();
		}
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Dimension getMinimumSize()
    {
		Insets lBorderInsets = getBorder().getBorderInsets(this);

		// add a margin of 1 pixel
	    return (new Dimension(lBorderInsets.left + aWidth + lBorderInsets.right + 2, lBorderInsets.top
	            + aHeight + lBorderInsets.bottom + 2));
    }

	/**
	 * {@inheritDoc}
	 */
	@Override
    public Dimension getPreferredSize()
    {
	    return getMinimumSize();
    }

	/**
	 * Sets the image to show.
	 * 
	 * @param pSource The image to show. It's size can be different from the
	 * configured width and height, but the filtered image is always cropped to
	 * fit the configured size.
	 */
	public void setImage(BufferedImage pSource)
	{
		// The filter runs once per image, not on every paint.
		aImage = aFilter.filter(pSource);
		repaint();
	}

	private static final long serialVersionUID = 1L;

	private ColorFilter aFilter;
	private int aWidth;
	private int aHeight;
	private Image aImage;
}
