package net.sf.zenberex.ui;

import java.awt.Color;

/**
 * Set of color arrays for a specific deficiency level.
 */
class SpecificDeficiencyLevelColorSet {

    /**
     * Constructor.
     * 
     * @param pType
     *            The target deficiency level.
     * @param pColorSet
     *            The <code>ColorSet</code> to build the set for the target
     *            deficiency level from.
     */
    SpecificDeficiencyLevelColorSet(DeficiencyLevel pType, ColorSet pColorSet) {
        aType = pType;
        // WEAK maps to the anomaly arrays and atypical monochromacy. SEVERE maps to the dichromacy
        // arrays and typical monochromacy. The arrays are shared with the ColorSet, not copied. A
        // null pType throws NullPointerException.
        switch (pType) {
            case WEAK:
                aProtanColors = pColorSet.aProtanomalyColors;
                aDeutanColors = pColorSet.aDeuteranomalyColors;
                aTritanColors = pColorSet.aTritanomalyColors;
                aMonochromatColors = pColorSet.aAtypicalMonochromaticColors;
                break;

            case SEVERE:
                aProtanColors = pColorSet.aProtanopiaColors;
                aDeutanColors = pColorSet.aDeuteranopiaColors;
                aTritanColors = pColorSet.aTritanopiaColors;
                aMonochromatColors = pColorSet.aTypicalMonochromaticColors;
                break;

            default:
                break;
        }

        // The same matrix object as the ColorSet's, so selection changes made through either are
        // seen by both.
        aSelection = pColorSet.aSelection;
    }

    DeficiencyLevel aType;
    Color[] aProtanColors;
    Color[] aDeutanColors;
    Color[] aTritanColors;
    Color[] aMonochromatColors;
    boolean[][] aSelection;
}
