/*
 * Lays out one tabbed pane holding a color overview, the colors as seen with normal vision, the
 * colors as seen with weak and with missing color perception, and a live screen view run through
 * four vision filters. One ColorSet built from the colors feeds the first four tabs: the normal
 * tab takes its selection flags, and both deficiency-level sets are derived from it. setColors
 * repeats that derivation and passes the results to the same four components. The screen tab is
 * built once and left as it is by setColors.
 */
package net.sf.zenberex.ui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Robot;
import java.util.ResourceBundle;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import net.sf.zenberex.filter.AtypicalMonochromaticFilter;
import net.sf.zenberex.filter.DeuteranomalyFilter;
import net.sf.zenberex.filter.ProtanopiaFilter;
import net.sf.zenberex.filter.TritanopiaFilter;

/**
 * A Component that shows a set of colors as perceived with different levels of color deficiency.
 */
public class ZenbeRexComponent
		extends JPanel
{
	/**
	 * These two constants give the size of each screen grab and of each filtering component that
	 * shows it in createScreenPane.
	 */
	private static final int SCREEN_GRAB_WIDTH  = 350;
	private static final int SCREEN_GRAB_HEIGHT = 250;
	private static final long serialVersionUID = 1L;
	/**
	 * Kept so that setColors can update these tabs in place instead of rebuilding the tabbed pane.
	 */
	private ColorOverviewComponent aColorOverview;
	private NoDeficiencyComparisonComponent aNoDeficiencyComponent;
	private SpecificDeficiencyLevelComparisonComponent aWeakColorComponent;
	private SpecificDeficiencyLevelComparisonComponent aNoColorComponent;


	/**
	 * Constructs the component.
	 * @param pColors the color set to be displayed.
	 */
	public ZenbeRexComponent(Color[] pColors)
	{
		super();
		// The bundle is looked up by this class's name and must hold the keys tab.overview,
		// tab.normal, tab.weakcolor, tab.missingcolor and tab.screen, or getString throws
		// MissingResourceException.
		ResourceBundle lResources = ResourceBundle.getBundle(ZenbeRexComponent.class.getName());
		GridBagLayout lLayout = new GridBagLayout();
		this.setLayout(lLayout);
		// create color sets
		ColorSet lColorSet = new ColorSet(pColors);
		// compose UI
		JTabbedPane lOuterPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
		this.aColorOverview = new ColorOverviewComponent(pColors, lColorSet);
		JScrollPane lScrollPane = new JScrollPane(this.aColorOverview);
		lOuterPane.add(lResources.getString("tab.overview"), lScrollPane);
		// Takes the selection flags held by the same ColorSet that the overview received.
		this.aNoDeficiencyComponent = new NoDeficiencyComparisonComponent(pColors, lColorSet.aSelection);
		lOuterPane.add(lResources.getString("tab.normal"), this.aNoDeficiencyComponent);
		// Both deficiency tabs derive from the one ColorSet and differ only in DeficiencyLevel.
		SpecificDeficiencyLevelColorSet lWeakColorSet = new SpecificDeficiencyLevelColorSet(DeficiencyLevel.WEAK, lColorSet);
		this.aWeakColorComponent = new SpecificDeficiencyLevelComparisonComponent(lWeakColorSet);
		lOuterPane.add(lResources.getString("tab.weakcolor"), this.aWeakColorComponent);
		SpecificDeficiencyLevelColorSet lNoColorSet = new SpecificDeficiencyLevelColorSet(DeficiencyLevel.SEVERE, lColorSet);
		this.aNoColorComponent = new SpecificDeficiencyLevelComparisonComponent(lNoColorSet);
		lOuterPane.add(lResources.getString("tab.missingcolor"), this.aNoColorComponent);
		// Created only here; setColors never reaches the screen pane.
		lOuterPane.add(lResources.getString("tab.screen"), this.createScreenPane());
		this.add(lOuterPane);
		GridBagConstraints lConstraints = new GridBagConstraints();
		// Same margins and stretching as ColorComparisonComponent gives its tabbed pane.
		lConstraints.insets = new Insets(UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE,
				UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE);
		lConstraints.weightx = 1.0;
		lConstraints.weighty = 1.0;
		lConstraints.fill = GridBagConstraints.BOTH;
		lLayout.setConstraints(lOuterPane, lConstraints);
	}


	/**
	 * Sets the colors to be compared.
	 * @param pColors the colors.
	 */
	public void setColors(Color[] pColors)
	{
		// create color sets
		ColorSet lColorSet = new ColorSet(pColors);
		// update tree
		this.aColorOverview.setColors(pColors, lColorSet);
		// Same derivation as the constructor, applied to the existing components rather than to
		// new ones.
		this.aNoDeficiencyComponent.setColors(pColors, lColorSet.aSelection);
		SpecificDeficiencyLevelColorSet lWeakColorSet = new SpecificDeficiencyLevelColorSet(DeficiencyLevel.WEAK, lColorSet);
		this.aWeakColorComponent.setColors(lWeakColorSet);
		SpecificDeficiencyLevelColorSet lNoColorSet = new SpecificDeficiencyLevelColorSet(DeficiencyLevel.SEVERE, lColorSet);
		this.aNoColorComponent.setColors(lNoColorSet);
	}


	private JComponent createScreenPane()
	{
		JPanel result = new JPanel();
		GridBagLayout lLayout = new GridBagLayout();
		result.setLayout(lLayout);
		
		// Four filtered views sit in a 2×2 grid: protanopia at column 0, row 0; deuteranomaly at
		// 1,0; tritanopia at 0,1; monochromatic at 1,1. Each view is SCREEN_GRAB_WIDTH by
		// SCREEN_GRAB_HEIGHT.
		FilteringImageComponent lProtanopiaComponent = new FilteringImageComponent(new ProtanopiaFilter(), SCREEN_GRAB_WIDTH, SCREEN_GRAB_HEIGHT);
		result.add(lProtanopiaComponent);
		GridBagConstraints lConstraints = this.createConstraints(0,0, false, false);
		lLayout.setConstraints(lProtanopiaComponent, lConstraints);
		FilteringImageComponent lDeuteranopiaComponent = new FilteringImageComponent(new DeuteranomalyFilter(), SCREEN_GRAB_WIDTH, SCREEN_GRAB_HEIGHT);
		result.add(lDeuteranopiaComponent);
		lConstraints = this.createConstraints(1,0, true, false);
		lLayout.setConstraints(lDeuteranopiaComponent, lConstraints);
		FilteringImageComponent lTritanopiaComponent = new FilteringImageComponent(new TritanopiaFilter(), SCREEN_GRAB_WIDTH, SCREEN_GRAB_HEIGHT);
		result.add(lTritanopiaComponent);
		lConstraints = this.createConstraints(0,1, false, true);
		lLayout.setConstraints(lTritanopiaComponent, lConstraints);
		FilteringImageComponent lMonochromaticComponent = new FilteringImageComponent(new AtypicalMonochromaticFilter(), SCREEN_GRAB_WIDTH, SCREEN_GRAB_HEIGHT);
		result.add(lMonochromaticComponent);
		lConstraints = this.createConstraints(1,1, true, true);
		lLayout.setConstraints(lMonochromaticComponent, lConstraints);

		try
		{
			// new Robot() throws AWTException where the platform does not allow low-level input
			// control, always so when headless. In that case no grabber thread starts, and the
			// four views stay in the panel as constructed.
			Robot lRobot = new Robot();
			// All four views are registered with the grabber before its thread is started.
			ScreenGrabber lGrabber = new ScreenGrabber(result, lRobot, SCREEN_GRAB_WIDTH, SCREEN_GRAB_HEIGHT);
			lGrabber.addFilteringImageComponent(lProtanopiaComponent);
			lGrabber.addFilteringImageComponent(lDeuteranopiaComponent);
			lGrabber.addFilteringImageComponent(lTritanopiaComponent);
			lGrabber.addFilteringImageComponent(lMonochromaticComponent);
			Thread lThread = new Thread(lGrabber);
			// A daemon thread does not keep the JVM running on its own. setDaemon must be called
			// before start, or it throws IllegalThreadStateException.
			lThread.setDaemon(true);
			lThread.start();
		}
		catch (AWTException eAWT)
		{ // occurs, if we cannot create a robot to grab the screen. doesn't matter.
		}
		return result;
	}

	
	
	/**
	 * Only position and insets are set, so weights stay 0 and fill stays NONE: the views keep
	 * their size, and the grid is centered. Insets are top, left, bottom, right. Top and left are
	 * always 6, while right and bottom are 6 only for the last column or row. So (0,0) gets
	 * 6,6,0,0 and (1,1) gets 6,6,6,6, leaving 6 pixels between neighbors and at every outer edge.
	 */
	private GridBagConstraints createConstraints(int pX, int pY, boolean pInsetOnRight, boolean pInsetOnBottom)
	{
		GridBagConstraints result = new GridBagConstraints();
		result.gridx = pX;
		result.gridy = pY;
		result.insets = new Insets(6,6, pInsetOnBottom ? 6 : 0, pInsetOnRight ? 6 : 0);
		return result;
	}
}
