/*
 * Tests the color list editor built from three named colors: moving entries up and down, removing
 * one, and replacing one through a color chooser dialog. After each change the tests check the
 * editor's list, its modified flag and, for an edit, that the array passed to the constructor is
 * unchanged. The fields are rebuilt for each test method, since JUnit creates a new test instance
 * per method by default, so both tests start from red, green, blue.
 */
package net.sf.zenberex.ui;

import static net.sf.zenberex.SwingTestHelper.click;
import static net.sf.zenberex.SwingTestHelper.findAll;
import static net.sf.zenberex.SwingTestHelper.findButton;
import static net.sf.zenberex.SwingTestHelper.waitForDialog;
import static net.sf.zenberex.SwingTestHelper.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JColorChooser;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

import net.sf.zenberex.ColorWithText;

/**
 * Tests the color list editor as Colors &gt; Edit builds it.
 */
class ColorEditorComponentTest
{
	private ColorWithText[] aColors = { new ColorWithText(Color.RED, "red"), new ColorWithText(Color.GREEN, "green"),
			new ColorWithText(Color.BLUE, "blue") };

	private ColorEditorComponent aEditor = new ColorEditorComponent(aColors);

	/**
	 * The first list found inside the editor is the one whose selection the buttons act on.
	 */
	private JList<?> aList = findAll(aEditor, JList.class).get(0);

	@Test
	void upDownAndRemoveChangeTheListAndTheEndsDisableUpOrDown()
	{
		// At the top entry Up must be disabled; Down then swaps red and green, giving green, red,
		// blue.
		aList.setSelectedIndex(0);
		assertFalse(findButton(aEditor, "Up").isEnabled());
		findButton(aEditor, "Down").doClick();
		assertEquals(Arrays.asList("green", "red", "blue"), texts());
		assertTrue(aEditor.haveColorsBeenModified());
		// Index 2 now holds blue, the last entry, so Down is disabled; Up swaps blue with red,
		// giving green, blue, red.
		aList.setSelectedIndex(2);
		assertFalse(findButton(aEditor, "Down").isEnabled());
		findButton(aEditor, "Up").doClick();
		assertEquals(Arrays.asList("green", "blue", "red"), texts());
		// Remove drops blue, which shows the selection followed blue from index 2 to index 1.
		findButton(aEditor, "Remove").doClick();
		assertEquals(Arrays.asList("green", "red"), texts());
	}

	@Test
	void editReplacesTheEntryAndLeavesTheGivenColorsAsTheyWere() throws Exception
	{
		aList.setSelectedIndex(1);
		// The click is posted to the event thread rather than run here, so the test thread stays
		// free to wait for the dialog it opens.
		SwingUtilities.invokeLater(findButton(aEditor, "Edit...")::doClick);
		JColorChooser lChooser = waitForDialog(JColorChooser.class);
		// The chooser is changed on the event thread, and invokeAndWait makes both changes finish
		// before OK is pressed.
		SwingUtilities.invokeAndWait(() ->
		{
			lChooser.setColor(new Color(0x3366CC));
			// The first text field of the chooser's ColorTextChooserPanel holds the entry's text.
			findAll(findAll(lChooser, ColorTextChooserPanel.class).get(0), JTextField.class).get(0).setText("link");
		});
		click(lChooser, "OK");
		// Polls because OK is handled on the event thread, after this thread has moved on.
		waitUntil(() -> aEditor.getColors().get(1).getText().equals("link"));
		assertEquals(new Color(0x3366CC), aEditor.getColors().get(1).getColor());
		assertTrue(aEditor.haveColorsBeenModified());
		// The edit must not reach the array given to the constructor: index 1 still holds green
		// with the text "green".
		assertEquals(Color.GREEN, aColors[1].getColor());
		assertEquals("green", aColors[1].getText());
	}

	/**
	 * Collects the texts of the editor's current entries in list order.
	 */
	private List<String> texts()
	{
		List<String> result = new ArrayList<String>();
		for (ColorWithText lColor : aEditor.getColors())
		{
			result.add(lColor.getText());
		}
		return result;
	}
}
