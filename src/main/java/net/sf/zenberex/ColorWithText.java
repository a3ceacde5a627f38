package net.sf.zenberex;

import java.awt.Color;

/**
 * The class ColorWithText represents a color object with a individual text/descriptor.
 */
public class ColorWithText
{
	// ///////////////
	// attributes //
	// ///////////////

	/**
	 * Color of this color-text pair.
	 */
	private Color aColor;

	/**
	 * Text of this color-text pair.
	 */
	private String aText;

	// ////////////////////////////////
	// attributes, constructors etc. //
	// ////////////////////////////////

	/**
	 * Creates a new object with the specified <code>pColor</code> and text <code>pText</code>.
	 * 
	 * @param pColor
	 *            Color of the new object
	 * @param pText
	 *            Text of the new object
	 */
	public ColorWithText(Color pColor, String pText)
	{
		// Both values are stored as given. Saving calls getColor().getRGB() and
		// getText().length(), so neither may be null for a list that gets saved.
		super();
		aColor = pColor;
		aText = pText;
	}

	/**
	 * Returns the <code>Color</code> of this color with text.
	 * 
	 * @return The <code>Color</code>
	 */
	public Color getColor()
	{
		return aColor;
	}

	/**
	 * Sets the <code>Color</code> of this color with text.
	 * 
	 * @param pColor
	 *            Desired <code>Color</code>
	 */
	public void setColor(Color pColor)
	{
		// Same rule here: a null color stops the list from being saved.
		aColor = pColor;
	}

	/**
	 * Returns the text of this color with text.
	 * 
	 * @return The text
	 */
	public String getText()
	{
		return aText;
	}

	/**
	 * Sets the text of this color with text.
	 * 
	 * @param pText
	 *            Desired text
	 */
	public void setText(String pText)
	{
		aText = pText;
	}
}
