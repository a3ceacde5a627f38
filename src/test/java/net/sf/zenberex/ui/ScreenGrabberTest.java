/*
 * Checks that the Screen tab shows the screen around the pointer through its four filters. It
 * opens a red window, shows the main component with tab index 4 selected, and moves the real
 * pointer into the middle of the red area. It then repaints the four FilteringImageComponent views
 * until the centre pixel of each equals pure red passed through that view's filter. The expected
 * filters follow the views' order: protanopia, deuteranomaly, tritanopia, atypical monochromatic.
 */
package net.sf.zenberex.ui;

import static net.sf.zenberex.SwingTestHelper.findAll;
import static net.sf.zenberex.SwingTestHelper.paint;
import static net.sf.zenberex.SwingTestHelper.waitUntil;

import java.awt.Color;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.JWindow;

import org.junit.jupiter.api.Test;

import net.sf.zenberex.filter.AtypicalMonochromaticFilter;
import net.sf.zenberex.filter.DeuteranomalyFilter;
import net.sf.zenberex.filter.ProtanopiaFilter;
import net.sf.zenberex.filter.TritanopiaFilter;

/**
 * Tests the Screen tab: its four views follow the pointer and show the screen through their filters.
 */
class ScreenGrabberTest
{
	@Test
	void screenTabShowsTheAreaAroundThePointerThroughItsFilters() throws Exception
	{
		JWindow lRedWindow = new JWindow();
		lRedWindow.getContentPane().setBackground(Color.RED);
		// The window spans x 850 to 1250 and y 100 to 400, so its centre is (1050, 250).
		lRedWindow.setBounds(850, 100, 400, 300);
		lRedWindow.setVisible(true);
		ZenbeRexComponent lComponent = new ZenbeRexComponent(new Color[0]);
		JFrame lFrame = new JFrame();
		lFrame.add(lComponent);
		lFrame.pack();
		// Tab index 4 is selected before the frame is shown.
		findAll(lComponent, JTabbedPane.class).get(0).setSelectedIndex(4);
		lFrame.setVisible(true);
		// Puts the pointer at the red window's centre, so the area around it is red.
		new Robot().mouseMove(1050, 250);
		List<FilteringImageComponent> lViews = findAll(lComponent, FilteringImageComponent.class);
		int[] lExpected = { new ProtanopiaFilter().filter(0xFF0000), new DeuteranomalyFilter().filter(0xFF0000),
				new TritanopiaFilter().filter(0xFF0000), new AtypicalMonochromaticFilter().filter(0xFF0000) };
		// The check is retried because the views may not show the red area yet when mouseMove
		// returns.
		waitUntil(() ->
		{
			boolean result = true;
			for (int lViewIndex = 0; lViewIndex < 4; lViewIndex++)
			{
				BufferedImage lImage = paint(lViews.get(lViewIndex));
				// With &= a single view that does not yet match makes the whole attempt fail.
				result &= (lImage.getRGB(lImage.getWidth() / 2, lImage.getHeight() / 2) & 0xFFFFFF) == lExpected[lViewIndex];
			}
			return result;
		});
		lFrame.dispose();
		lRedWindow.dispose();
	}
}
