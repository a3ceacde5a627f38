/*
 * Decides whether a single integer value is acceptable, returning true or false.
 */
package net.sf.zenberex.ui;

public interface ValueValidator {

	public boolean isValid(int pValue);

}
