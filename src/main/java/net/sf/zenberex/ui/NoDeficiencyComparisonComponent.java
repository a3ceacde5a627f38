/*
 * Puts one ColorComparisonComponent for the given colors and selection matrix into a single tab
 * titled from the "tab.normal" resource, and fills the panel with that tabbed pane. setColors
 * passes new colors and a new selection straight to that inner component.
 */
package net.sf.zenberex.ui;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class NoDeficiencyComparisonComponent
	extends JPanel
{

	/**
	 * Constructor.
	 * 
	 * @param pColors
	 *            The colors to display.
	 * @param pSelection
	 *            The selection to apply.
	 */
	public NoDeficiencyComparisonComponent(Color[] pColors, boolean[][] pSelection)
	{
        ResourceBundle lResources = ResourceBundle.getBundle(NoDeficiencyComparisonComponent.class.getName());

        GridBagLayout lLayout = new GridBagLayout();
        setLayout(lLayout);

        JTabbedPane lOuterPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);
        aNormalComparisonComponent = new ColorComparisonComponent(pColors, pSelection); 
        lOuterPane.add(lResources.getString("tab.normal"), aNormalComparisonComponent);
        add(lOuterPane);

        GridBagConstraints lConstraints = new GridBagConstraints();
        // An equal margin of TABBED_PANE_MARGIN_SIZE surrounds the pane on every side.
        lConstraints.insets = new Insets(UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE,
                UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE);
        lConstraints.weightx = 1.0;
        lConstraints.weighty = 1.0;
        // Full weights in both directions plus BOTH fill make the tabbed pane take all the space
        // the panel gets.
        lConstraints.fill = GridBagConstraints.BOTH;
        lLayout.setConstraints(lOuterPane, lConstraints);
	}

	/**
	 * Replaces the colors to display.
	 * 
	 * @param pColors
	 *            The new colors.
	 * @param pSelection
	 *            The selection to apply.
	 */
	public void setColors(Color[] pColors, boolean[][] pSelection)
	{
		aNormalComparisonComponent.setColors(pColors, pSelection);
	}


	private static final long serialVersionUID = 1L;
	
	/**
	 * Set once in the constructor; setColors relies on it being non-null.
	 */
	private ColorComparisonComponent aNormalComparisonComponent;

}
