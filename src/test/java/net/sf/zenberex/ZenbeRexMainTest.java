/*
 * Drives ZenbeRexMain.main end to end and checks the results through the real Swing windows. Each
 * test starts the program, finds its main frame and plays the user's part: it clicks menu items,
 * fills in file choosers and answers option panes, all by posting clicks to the event thread and
 * polling with waitUntil. The displayed colors are read back by painting the overview chart and
 * sampling pixels. A security manager installed once for the class turns System.exit into a
 * counted exception so the JVM survives, and every frame is hidden after each test so start finds
 * only the newest main window.
 */
package net.sf.zenberex;

import static net.sf.zenberex.SwingTestHelper.click;
import static net.sf.zenberex.SwingTestHelper.findAll;
import static net.sf.zenberex.SwingTestHelper.findButton;
import static net.sf.zenberex.SwingTestHelper.paint;
import static net.sf.zenberex.SwingTestHelper.waitForDialog;
import static net.sf.zenberex.SwingTestHelper.waitUntil;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Permission;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import net.sf.zenberex.ui.ColorCombinationsComponent;
import net.sf.zenberex.ui.ColorEditorComponent;
import net.sf.zenberex.ui.ColorOverviewComponent;

/**
 * Tests the program as main starts it: its arguments and the jobs of the menu Colors.
 */
class ZenbeRexMainTest
{
	private static final ResourceBundle RESOURCES = ResourceBundle.getBundle(ZenbeRexMain.class.getName());

	/**
	 * Counts refused System.exit calls across the whole class; the exit test expects it to reach
	 * exactly 1.
	 */
	private static final AtomicInteger EXITS = new AtomicInteger();

	private static final Color BLUE = new Color(0x3366CC);

	private static final Color YELLOW = new Color(0xFFCC00);

	@TempDir
	Path aFolder;

	@BeforeAll
	static void refuseExit()
	{
		// Every permission check other than exit is a no-op, so installing this manager blocks
		// nothing else, including the later setSecurityManager(null).
		System.setSecurityManager(new SecurityManager()
		{
			@Override
			public void checkPermission(Permission pPermission)
			{
				// everything else is allowed
			}

			@Override
			public void checkExit(int pStatus)
			{
				EXITS.incrementAndGet();
				// Throwing aborts System.exit inside the program, which leaves the test JVM
				// running.
				throw new SecurityException("exit refused by the test");
			}
		});
	}

	@AfterAll
	static void allowExit()
	{
		System.setSecurityManager(null);
	}

	@AfterEach
	void hideWindows()
	{
		// Without this, start could return a main window left showing by an earlier test, because
		// it takes the first showing frame with the program's title.
		for (Frame lFrame : Frame.getFrames())
		{
			lFrame.setVisible(false);
		}
	}

	@Test
	void startsWithTheColorsGivenAndLocalizesTheSwingDialogs()
	{
		JFrame lFrame = start("3366CC", "FFCC00 warning yellow", "000000");
		assertEquals(Arrays.asList(BLUE, YELLOW, Color.BLACK), shownColors(lFrame));
		assertEquals("Open", UIManager.get("FileChooser.openButtonText"));
		// Besides the colors, the main window start relies on must already be showing when main
		// returns.
		assertEquals(Integer.valueOf(79), UIManager.get("FileChooser.openButtonMnemonic"));
	}

	@Test
	void argumentThatIsNoColorShowsTheUsageAndNoWindow() throws Exception
	{
		// main runs on its own thread so the test thread stays free to answer the usage message;
		// the join then checks that main ends after the answer.
		Thread lMain = new Thread(() -> ZenbeRexMain.main(new String[] { "3366CC", "red" }));
		lMain.start();
		answer(RESOURCES.getString("usage"), "OK");
		lMain.join(10000);
		assertFalse(lMain.isAlive());
		for (Frame lFrame : Frame.getFrames())
		{
			assertFalse(lFrame.isShowing() && ZenbeRexConstants.NAME.equals(lFrame.getTitle()));
		}
	}

	@Test
	void openReadsAFileAndReportsAMissingFileAndInvalidData() throws Exception
	{
		JFrame lFrame = start("000000");
		choose(lFrame, "menuitem.open");
		chooseFile(write("colors.txt", "3366cc link blue", "ffcc00"));
		waitUntil(() -> shownColors(lFrame).equals(Arrays.asList(BLUE, YELLOW)));
		choose(lFrame, "menuitem.open");
		chooseFile(aFolder.resolve("missing.txt").toFile());
		// Neither failed open replaces the list, as the last assertion shows.
		answer(format("error.filenotfound", "missing.txt"), "OK");
		choose(lFrame, "menuitem.open");
		chooseFile(write("prose.txt", "000000", "not a color"));
		answer(format("error.invaliddata", "prose.txt"), "OK");
		assertEquals(Arrays.asList(BLUE, YELLOW), shownColors(lFrame));
	}

	@Test
	void saveAsWritesTheFileThatSaveReusesAndAsksBeforeOverwriting() throws Exception
	{
		JFrame lFrame = start("3366CC link blue", "FFCC00");
		File lFile = aFolder.resolve("saved.txt").toFile();
		List<String> lLines = Arrays.asList("3366cc link blue", "ffcc00");
		choose(lFrame, "menuitem.saveas");
		chooseFile(lFile);
		waitUntil(() -> lLines.equals(lines(lFile)));
		// Open reads it back, and Save writes it again without asking.
		choose(lFrame, "menuitem.open");
		// Opening the saved file makes it the current file, so deleting it and choosing Save must
		// write it again without a chooser.
		waitClosed(chooseFile(lFile));
		assertTrue(lFile.delete());
		choose(lFrame, "menuitem.save");
		waitUntil(() -> lLines.equals(lines(lFile)));
		choose(lFrame, "menuitem.saveas");
		chooseFile(lFile);
		answer(format("message.fileexists", "saved.txt"), "Yes");
		choose(lFrame, "menuitem.saveas");
		// The parent folder does not exist, so writing fails and the write error is expected.
		chooseFile(aFolder.resolve("missing").resolve("unwritable.txt").toFile());
		answer(format("error.filewriteerror", "unwritable.txt"), "OK");
	}

	@Test
	void newAfterAChangeAsksFirstAndStartsAnUntitledList() throws Exception
	{
		JFrame lFrame = start();
		choose(lFrame, "menuitem.open");
		File lFile = write("colors.txt", "3366cc", "ffcc00");
		chooseFile(lFile);
		waitUntil(() -> shownColors(lFrame).size() == 2);
		// Removing a color marks the list as changed, which makes New ask before discarding it.
		edit(lFrame, "OK");
		choose(lFrame, "menuitem.new");
		// The file name is passed already quoted because the message takes the quoted name of the
		// current file.
		answer(format("message.colorsmodified", "'colors.txt'"), "Cancel");
		assertEquals(Arrays.asList(YELLOW), shownColors(lFrame));
		choose(lFrame, "menuitem.new");
		answer(format("message.colorsmodified", "'colors.txt'"), "No");
		assertEquals(Collections.emptyList(), shownColors(lFrame));
		choose(lFrame, "menuitem.save");
		// The new list has no file, so Save opens a chooser; cancelling it leaves the earlier file
		// as it was.
		click(waitForDialog(JFileChooser.class), "Cancel");
		assertEquals(Arrays.asList("3366cc", "ffcc00"), lines(lFile));
	}

	@Test
	void editOkChangesTheListAndCancelLeavesIt() throws Exception
	{
		JFrame lFrame = start("3366CC", "FFCC00");
		edit(lFrame, "Cancel");
		assertEquals(Arrays.asList(BLUE, YELLOW), shownColors(lFrame));
		edit(lFrame, "OK");
		assertEquals(Arrays.asList(YELLOW), shownColors(lFrame));
	}

	@Test
	void exitAndClosingTheWindowAskFirstWhenTheListChanged() throws Exception
	{
		JFrame lFrame = start("3366CC", "FFCC00");
		edit(lFrame, "OK");
		choose(lFrame, "menuitem.exit");
		answer(format("message.colorsmodified", RESOURCES.getString("message.colorlist")), "Cancel");
		assertTrue(lFrame.isShowing());
		// Closing the question with its window's close button aborts like Cancel.
		choose(lFrame, "menuitem.exit");
		JOptionPane lPane = waitForDialog(JOptionPane.class);
		Window lDialog = SwingUtilities.getWindowAncestor(lPane);
		// A WINDOW_CLOSING event imitates the dialog's close button.
		SwingUtilities.invokeLater(() -> lDialog.dispatchEvent(new WindowEvent(lDialog, WindowEvent.WINDOW_CLOSING)));
		waitClosed(lPane);
		assertTrue(lFrame.isShowing());
		SwingUtilities.invokeLater(() -> lFrame.dispatchEvent(new WindowEvent(lFrame, WindowEvent.WINDOW_CLOSING)));
		answer(format("message.colorsmodified", RESOURCES.getString("message.colorlist")), "No");
		// Exit goes through the refused System.exit, so the counter rather than a stopped JVM
		// shows that the program tried to quit.
		waitUntil(() -> EXITS.get() == 1);
		assertFalse(lFrame.isDisplayable());
	}

	private static JFrame start(String... pArguments)
	{
		// main is called on the test thread and the frame is looked up only once, so this requires
		// main to return with the main window already showing.
		ZenbeRexMain.main(pArguments);
		for (Frame lFrame : Frame.getFrames())
		{
			if (lFrame.isShowing() && ZenbeRexConstants.NAME.equals(lFrame.getTitle()))
			{
				return (JFrame) lFrame;
			}
		}
		throw new AssertionError("no main window");
	}

	/**
	 * Reads the colors off the Overview's first row; their number is that of the Normal vision chart.
	 */
	private static List<Color> shownColors(JFrame pFrame)
	{
		// Inverts the combinations chart's size formula, taking 10 as twice the border and 45 as
		// the cell spacing; a width of 145 gives (145 - 10) / 45 = 3 colors.
		int lCount = (findAll(pFrame, ColorCombinationsComponent.class).get(0).getPreferredSize().width - 10) / 45;
		BufferedImage lImage = paint(findAll(pFrame, ColorOverviewComponent.class).get(0));
		// Columns are measured from the right edge, since the labels take whatever width the
		// columns leave; samples are taken 45 pixels apart on row y = 25.
		int lFirstX = lImage.getWidth() - 45 * lCount - 15 + 10 + 20;
		List<Color> result = new ArrayList<Color>();
		for (int lColorIndex = 0; lColorIndex < lCount; lColorIndex++)
		{
			result.add(new Color(lImage.getRGB(lFirstX + 45 * lColorIndex, 25)));
		}
		return result;
	}

	private static void choose(JFrame pFrame, String pKey)
	{
		JMenu lMenu = pFrame.getJMenuBar().getMenu(0);
		for (int lItemIndex = 0; lItemIndex < lMenu.getItemCount(); lItemIndex++)
		{
			// getItem returns null for separators, hence the null check before comparing texts.
			if (lMenu.getItem(lItemIndex) != null && RESOURCES.getString(pKey).equals(lMenu.getItem(lItemIndex).getText()))
			{
				// invokeLater rather than invokeAndWait, because the item may open a modal dialog
				// that would block the test thread until it closes.
				SwingUtilities.invokeLater(lMenu.getItem(lItemIndex)::doClick);
			}
		}
	}

	/**
	 * Removes the first color in the editor of Colors &gt; Edit, then closes it with a button.
	 */
	private static void edit(JFrame pFrame, String pButton) throws Exception
	{
		choose(pFrame, "menuitem.edit");
		ColorEditorComponent lEditor = waitForDialog(ColorEditorComponent.class);
		// Selecting and removing on the event thread finish before the closing button is clicked.
		SwingUtilities.invokeAndWait(() ->
		{
			findAll(lEditor, JList.class).get(0).setSelectedIndex(0);
			findButton(lEditor, "Remove").doClick();
		});
		click(lEditor, pButton);
		waitClosed(lEditor);
	}

	private static void answer(String pMessage, String pButton) throws Exception
	{
		JOptionPane lPane = waitForDialog(JOptionPane.class);
		assertEquals(pMessage, lPane.getMessage());
		click(lPane, pButton);
		waitClosed(lPane);
	}

	/**
	 * Waits until a dialog's component is hidden and the event that showed the dialog has ended.
	 */
	private static void waitClosed(Component pComponent) throws Exception
	{
		waitUntil(() -> !pComponent.isShowing());
		// An empty task queued after the dialog closed runs only once the event that opened the
		// dialog has returned.
		SwingUtilities.invokeAndWait(() -> {});
	}

	private static JFileChooser chooseFile(File pFile)
	{
		JFileChooser lChooser = waitForDialog(JFileChooser.class);
		// Approving later on the event thread lets chooseFile return while the modal chooser's
		// caller goes on.
		SwingUtilities.invokeLater(() ->
		{
			lChooser.setSelectedFile(pFile);
			lChooser.approveSelection();
		});
		return lChooser;
	}

	private static String format(String pKey, String pArgument)
	{
		// Every key used here takes a single {0} argument.
		return MessageFormat.format(RESOURCES.getString(pKey), pArgument);
	}

	private File write(String pName, String... pLines) throws IOException
	{
		return Files.write(aFolder.resolve(pName), Arrays.asList(pLines)).toFile();
	}

	private static List<String> lines(File pFile)
	{
		try
		{
			return Files.readAllLines(pFile.toPath());
		}
		catch (IOException eIO)
		{
			// An unreadable or missing file counts as no lines, so waitUntil keeps polling until
			// the save has written it.
			return Collections.emptyList();
		}
	}
}
