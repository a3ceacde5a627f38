package net.sf.zenberex.ui;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

/**
 * Grabs the screen area around the mouse pointer, again and again while a pane is showing, and hands every grab to
 * its filtering image components.
 */
public class ScreenGrabber
		implements Runnable
{
	/**
	 * Constructor.
	 * 
	 * @param pPane
	 *            The pane that must be showing for the screen to be grabbed
	 * @param pRobot
	 *            The robot that grabs the screen
	 * @param pWidth
	 *            The width of a grab
	 * @param pHeight
	 *            The height of a grab
	 */
	public ScreenGrabber(JComponent pPane, Robot pRobot, int pWidth, int pHeight)
	{
		aPane = pPane;
		aRobot = pRobot;
		aWidth = pWidth;
		aHeight = pHeight;
	}

	/**
	 * Adds a component that gets every grab.
	 * 
	 * @param pComponent
	 *            The filtering image component
	 */
	public void addFilteringImageComponent(FilteringImageComponent pComponent)
	{
		aComponents.add(pComponent);
	}

	/**
	 * Grabs the screen around the mouse pointer while the pane is showing, for as long as the program runs.
	 */
	@Override
	public void run()
	{
		while (true)
		{
			if (aPane.isShowing())
			{
				// The filtering is the slow part, so it runs in this thread and not in the event thread.
				Point lPointer = MouseInfo.getPointerInfo().getLocation();
				BufferedImage lImage = aRobot.createScreenCapture(new Rectangle(lPointer.x - aWidth / 2, lPointer.y
						- aHeight / 2, aWidth, aHeight));
				for (FilteringImageComponent lComponent : aComponents)
				{
					lComponent.setImage(lImage);
				}
			}
			aRobot.delay(200);
		}
	}

	private JComponent aPane;
	private Robot aRobot;
	private int aWidth;
	private int aHeight;
	private List<FilteringImageComponent> aComponents = new ArrayList<FilteringImageComponent>();
}
