/*
 * Shows four color comparison views (protan, deutan, tritan, monochromat) as tabs of one tabbed
 * pane that fills the panel inside a fixed margin. The deficiency level taken from the
 * constructor's color set picks the resource prefix for every tab label. setColors later pushes
 * new colors and the shared selection into the existing views without rebuilding the tabs. The
 * preferred size is derived from the rendered width of all four labels once a graphics context
 * exists.
 */
package net.sf.zenberex.ui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ResourceBundle;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

public class SpecificDeficiencyLevelComparisonComponent extends JPanel {

	private static final long serialVersionUID = 1L;

	private static final String ANOMALOUS_TRICHOMACY_RESOURCE_PREFIX = "anomaloustrichomacy";
	private static final String DICHROMACY_RESOURCE_PREFIX = "dichromacy";
	private static final String UNKNOWN_DEFICIENCY_RESOURCE_PREFIX = "unknown";

	/**
	 * Kept so getPreferredSize can rebuild the same labels; setColors never changes it.
	 */
	private DeficiencyLevel aType;
	private ColorComparisonComponent aProtanComparisonComponent;
	private ColorComparisonComponent aDeutanComparisonComponent;
	private ColorComparisonComponent aTritanComparisonComponent;
	private ColorComparisonComponent aMonochromatComparisonComponent;

	/**
	 * Every tab label key must exist in this bundle, or getString throws MissingResourceException.
	 */
	private ResourceBundle aResources = ResourceBundle.getBundle(SpecificDeficiencyLevelComparisonComponent.class.getName());

	public SpecificDeficiencyLevelComparisonComponent(SpecificDeficiencyLevelColorSet pColorSet) {
		this.aType = pColorSet.aType;
		GridBagLayout lLayout = new GridBagLayout();
		setLayout(lLayout);

		JTabbedPane lOuterPane = new JTabbedPane(JTabbedPane.TOP, JTabbedPane.WRAP_TAB_LAYOUT);

		// Protan
		this.aProtanComparisonComponent = new ColorComparisonComponent(pColorSet.aProtanColors, pColorSet.aSelection);
		// Tabs are added in the same order that getTabLabelsWidth concatenates the labels.
		lOuterPane.add(getTabLabel(aResources, pColorSet.aType, "protan"), this.aProtanComparisonComponent);

		// Deutan
		this.aDeutanComparisonComponent = new ColorComparisonComponent(pColorSet.aDeutanColors, pColorSet.aSelection);
		lOuterPane.add(getTabLabel(aResources, pColorSet.aType, "deutan"), this.aDeutanComparisonComponent);

		// Tritan
		this.aTritanComparisonComponent = new ColorComparisonComponent(pColorSet.aTritanColors, pColorSet.aSelection);
		lOuterPane.add(getTabLabel(aResources, pColorSet.aType, "tritan"), this.aTritanComparisonComponent);

		// Monochromat
		this.aMonochromatComparisonComponent = new ColorComparisonComponent(pColorSet.aMonochromatColors,
				pColorSet.aSelection);
		lOuterPane.add(getTabLabel(aResources, pColorSet.aType, "monochromat"), this.aMonochromatComparisonComponent);

		add(lOuterPane);

		GridBagConstraints lConstraints = new GridBagConstraints();
		lConstraints.insets = new Insets(UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE,
				UiConstants.TABBED_PANE_MARGIN_SIZE, UiConstants.TABBED_PANE_MARGIN_SIZE);
		lConstraints.weightx = 1.0f;
		lConstraints.weighty = 1.0f;
		lConstraints.fill = GridBagConstraints.BOTH;
		// Weights of 1 with BOTH fill let the tabbed pane take all space left inside the margins.
		lLayout.setConstraints(lOuterPane, lConstraints);
	}

	/**
	 * The new set's level is ignored, so tab labels keep the constructor's wording.
	 */
	public void setColors(SpecificDeficiencyLevelColorSet pColorSet) {
		this.aProtanComparisonComponent.setColors(pColorSet.aProtanColors, pColorSet.aSelection);
		this.aDeutanComparisonComponent.setColors(pColorSet.aDeutanColors, pColorSet.aSelection);
		this.aTritanComparisonComponent.setColors(pColorSet.aTritanColors, pColorSet.aSelection);
		this.aMonochromatComparisonComponent.setColors(pColorSet.aMonochromatColors, pColorSet.aSelection);
	}

	@Override
	public Dimension getPreferredSize() {
		// Measures only until a size is set. For example, labels 300 px wide give 360 by 150. With
		// no graphics yet the width is -1, nothing is set, and measuring is retried on the next
		// call.
		if (!isPreferredSizeSet()) {
			int lTabLabelsWidth = getTabLabelsWidth(aResources, this.aType);
			if (lTabLabelsWidth >= 0) {
				setPreferredSize(new Dimension((int) (lTabLabelsWidth * 1.2), lTabLabelsWidth / 2));
			}
		}
		return super.getPreferredSize();
	}

	/**
	 * WEAK maps to anomalous trichromacy, SEVERE to dichromacy, and any other level to the unknown
	 * prefix.
	 */
	private String getResourcePrefix(DeficiencyLevel pDeficiencyType) {
		String result;
		switch (pDeficiencyType) {
		case WEAK:
			result = ANOMALOUS_TRICHOMACY_RESOURCE_PREFIX;
			break;
		case SEVERE:
			result = DICHROMACY_RESOURCE_PREFIX;
			break;
		default:
			result = UNKNOWN_DEFICIENCY_RESOURCE_PREFIX;
		}
		return result;
	}

	private String getTabLabel(ResourceBundle pResources, DeficiencyLevel pDeficiencyType, String pTabResourceKey) {
		// A SEVERE level with "protan" gives the key "tab.dichromacy.protan".
		return pResources.getString("tab." + getResourcePrefix(pDeficiencyType) + "." + pTabResourceKey);
	}

	private int getTabLabelsWidth(ResourceBundle pResources, DeficiencyLevel pType) {
		StringBuffer lConcatenatedLabels = new StringBuffer();
		lConcatenatedLabels.append(getTabLabel(pResources, pType, "protan"));
		lConcatenatedLabels.append(getTabLabel(pResources, pType, "deutan"));
		lConcatenatedLabels.append(getTabLabel(pResources, pType, "tritan"));
		lConcatenatedLabels.append(getTabLabel(pResources, pType, "monochromat"));
		int result;
		// Returns null while the panel is not displayable, hence the -1 result. The width uses the
		// context's current font on the joined labels, and the context is disposed after use.
		Graphics lGraphics = getGraphics();
		if (lGraphics != null) {
			FontMetrics lFontMetrics = lGraphics.getFontMetrics();
			result = (int) lFontMetrics.getStringBounds(lConcatenatedLabels.toString(), lGraphics).getWidth();
			lGraphics.dispose();
		} else {
			result = -1;
		}
		return result;
	}

}
