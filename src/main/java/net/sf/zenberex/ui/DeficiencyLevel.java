package net.sf.zenberex.ui;

/**
 * Enumeration for the different levels of deficiency.
 */
public enum DeficiencyLevel
{

	/** Anomaly. */
	WEAK, 

	/** Dichromat. */
	SEVERE
}
