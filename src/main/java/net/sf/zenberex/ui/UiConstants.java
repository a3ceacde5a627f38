/*
 * Holds a shared UI value: the pixel margin around tabbed panes.
 */
package net.sf.zenberex.ui;

public class UiConstants {

	public static final int TABBED_PANE_MARGIN_SIZE = 10;

	private UiConstants() {
		super();
	}

}
