package net.sf.zenberex;

import java.awt.Color;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.ResourceBundle;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

import net.sf.zenberex.ui.ZenbeRexComponent;
import net.sf.zenberex.ui.ColorEditorComponent;

/**
 * The class ZenbeRexMain represents the application logic of ZenbeRex.
 */
public class ZenbeRexMain
{
	// ///////////////
	// attributes //
	// ///////////////

	/**
	 * Colors with text currently displayed in this application.
	 */
	private ColorWithText[] aColors;

	/**
	 * Filename of file for currently displayed colors.
	 */
	private String aFilename;

	/**
	 * Flag whether the colors have been modified (and need to be saved before closing them or ending the application).
	 */
	private boolean aHaveColorsBeenModified;

	/**
	 * Main window frame of this application.
	 */
	private JFrame aFrame;

	/**
	 * Component to display current color list and calculate contrast values between selected colors.
	 */
	private ZenbeRexComponent aColorComparatorComponent;

	/**
	 * Resources (localized values) of this application.
	 */
	private ResourceBundle aResources = ResourceBundle.getBundle(ZenbeRexMain.class.getName());

	// ///////////////
	// main method //
	// ///////////////

	/**
	 * Startup method for ZenbeRex
	 * 
	 * @param pArguments
	 *            Initial color list (as space-separated list of color strings, where each color string consists of six
	 *            hexadecimal digits <code>RR</code><code>GG</code><code>BB</code> representing the three primary colors)
	 */
	public static void main(String[] pArguments)
	{
		// Must run before the constructor, because localizeSwingDialogs writes into UIManager and
		// needs the look and feel to be set first.
		changeToSystemLookAndFeel();
		try
		{
			ColorWithText[] lColors = parseColorStrings(pArguments);
			new ZenbeRexMain(lColors);
		}
		catch (NumberFormatException eNumberFormat)
		{
			ResourceBundle lResources = ResourceBundle.getBundle(ZenbeRexMain.class.getName());
			JOptionPane.showMessageDialog(null, lResources.getString("usage"), ZenbeRexConstants.NAME,
					JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Switches the look and feel of this application to the system look and feel.
	 */
	private static void changeToSystemLookAndFeel()
	{
		try
		{
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		}
		catch (ClassNotFoundException eClassNotFound)
		{
			// ignore --> cannot find look and feel --> default look and feel is used
		}
		catch (InstantiationException eInstantiation)
		{
			// ignore --> cannot instantiate look and feel --> default look and feel is used
		}
		catch (IllegalAccessException eIllegalAccess)
		{
			// ignore --> cannot access look and feel --> default look and feel is used
		}
		catch (UnsupportedLookAndFeelException eUnsupportedLookAndFeel)
		{
			// ignore --> system look and feel not supported --> default look and feel is used
		}
	}

	/**
	 * Maps string representation of colors to internal {@link ColorWithText} objects.
	 * 
	 * @param pStrings
	 *            Initial color list (as space-separated list of color strings, where each color string consists of six
	 *            hexadecimal digits <code>RR</code><code>GG</code><code>BB</code> representing the three primary colors)
	 * @return Internal representation of colors
	 * @throws NumberFormatException
	 *             if hexadecimal numbers are malformed
	 */
	private static ColorWithText[] parseColorStrings(String[] pStrings)
	{
		// One entry per input string. An empty input gives an empty list.
		ColorWithText[] result = new ColorWithText[pStrings.length];
		for (int lColorIndex = 0; lColorIndex < pStrings.length; lColorIndex++)
		{
			String lString = pStrings[lColorIndex];

			// The match must cover the whole string: six hex digits, an optional single space,
			// then any text. "1A2B3Cred" also matches and gets the text "red".
			if (lString.matches("[0-9a-fA-F]{6} ?.*"))
			{
				// Color(int) ignores bits above 24, so the parsed color is always opaque.
				Color lColor = new Color(Integer.parseInt(lString.substring(0, 6), 16));
				String lText = lString.substring(6);
				if (lText.startsWith(" "))
				{
					// Only one separating space is removed; further leading spaces stay part of
					// the text.
					lText = lText.substring(1);
				}
				result[lColorIndex] = new ColorWithText(lColor, lText);
			}
			else
			{
				// Strings without a leading hex color are not colors: main shows the usage and
				// executeOpen the invalid data message.
				throw new NumberFormatException(lString);
			}
		}
		return result;
	}

	// ////////////////////////////////
	// attributes, constructors etc. //
	// ////////////////////////////////

	/**
	 * Constructor creating and opening the main window of the application.
	 * 
	 * @param pColors
	 *            Initial colors of the application
	 */
	private ZenbeRexMain(ColorWithText[] pColors)
	{
		// initialize main window
		localizeSwingDialogs();
		aColors = pColors;

		aFrame = new JFrame(ZenbeRexConstants.NAME);
		// Closing must go through executeExit so the user can save or cancel; only its dispose()
		// leads to windowClosed and the process exit.
		aFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

		URL lLogoUrl = getClass().getResource("zenberex-logo.png");
		Image lLogo = aFrame.getToolkit().createImage(lLogoUrl);
		aFrame.setIconImage(lLogo);

		aFrame.setJMenuBar(createMenu());
		// The comparator only gets the colors; the texts stay in aColors and are needed only for
		// saving.
		aColorComparatorComponent = new ZenbeRexComponent(getColorsOnly(pColors));
		aFrame.getContentPane().add(aColorComparatorComponent);
		aFrame.addWindowListener(new WindowAdapter()
		{
			@Override
			public void windowClosed(WindowEvent pEvent) {
				// Reached only after aFrame.dispose() in executeExit, that is, after unsaved
				// changes were saved or discarded.
				System.exit(0);				
			}
			
			@Override
			public void windowClosing(WindowEvent pEvent)
			{
				executeExit();				
			}
		});
		aFrame.pack();
		aFrame.setVisible(true);
	}

	/**
	 * Replaces the native language of the Swing library dialogs by ZenbeRex's native language. Note: This only
	 * works, if the Swing look and feel has been set before.
	 */
	private void localizeSwingDialogs()
	{
		localizeColorChooser();
		localizeFileChooser();
		localizeOptionPane();
	}

	/**
	 * Replaces the native language of the Swing library's JColorChooser dialogs by ZenbeRex's native language.
	 * Note: This only works, if the Swing look and feel has been set before.
	 */
	private void localizeColorChooser()
	{
		localizeSwing("JColorChooser", false);
	}

	/**
	 * Replaces the native language of the Swing library's JFileChooser dialogs by ZenbeRex's native language.
	 * Note: This only works, if the Swing look and feel has been set before.
	 */
	private void localizeFileChooser()
	{
		localizeSwing("JFileChooser", true);
	}

	/**
	 * Replaces the native language of the Swing library's JOptionPane dialogs by ZenbeRex's native language. Note:
	 * This only works, if the Swing look and feel has been set before.
	 */
	private void localizeOptionPane()
	{
		localizeSwing("JOptionPane", false);
	}

	/**
	 * Replaces the native language of specific Swing dialogs by ZenbeRex's native language. Normally called by
	 * {@link #localizeColorChooser()}, {@link #localizeFileChooser()} and {@link #localizeOptionPane()}. Note: This
	 * only works, if the Swing look and feel has been set before.
	 * 
	 * @param pBundleName
	 *            Name of localization bundle (for example, "JFileChooser")
	 * @param pShouldConvertIntegers
	 *            Flag whether the string values specifying integer values shall be converted (this flag will be needed
	 *            by JFileChooser, for example)
	 */
	private void localizeSwing(String pBundleName, boolean pShouldConvertIntegers)
	{
		// Loads, for example, the bundle "net.sf.zenberex.JFileChooser". Every key in it is
		// copied into UIManager unchanged.
		ResourceBundle lResources = ResourceBundle.getBundle(ZenbeRexMain.class.getPackage().getName() + '.'
				+ pBundleName);
		Enumeration<String> lKeysEnumeration = lResources.getKeys();
		while (lKeysEnumeration.hasMoreElements())
		{
			String lKey = lKeysEnumeration.nextElement();
			String lValue = lResources.getString(lKey);

			// With the flag set, all-digit values such as "78" are stored as Integer 78 rather
			// than as String.
			if (pShouldConvertIntegers && lValue.matches("^[0-9]+$"))
			{
				UIManager.put(lKey, Integer.valueOf(lValue));
			}
			else
			{
				UIManager.put(lKey, lValue);
			}
		}
	}

	/**
	 * Creates the application's menu.
	 * 
	 * @return Fully initialized menu bar of the application
	 */
	private JMenuBar createMenu()
	{
		JMenuBar result = new JMenuBar();
		result.add(createColorsMenu());
		return result;
	}

	/**
	 * Creates the menu "Colors".
	 * 
	 * @return All menu items for this menu
	 */
	private JMenu createColorsMenu()
	{
		JMenu result = new JMenu(aResources.getString("menu.colors"));
		setMnemonic(result, "menu.colors");
		result.add(createNewMenuItem());
		result.add(createEditMenuItem());
		result.add(createOpenMenuItem());
		result.add(createSaveMenuItem());
		result.add(createSaveAsMenuItem());
		result.addSeparator();
		result.add(createExitMenuItem());
		return result;
	}

	/**
	 * Creates the menu item "New" in the menu "Colors".
	 * 
	 * @return Fully initialized menu item
	 */
	private JMenuItem createNewMenuItem()
	{
		JMenuItem result = new JMenuItem(aResources.getString("menuitem.new"));
		setMnemonic(result, "menuitem.new");
		result.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pEvent)
			{
				executeNew();
			}
		});
		return result;
	}

	/**
	 * Creates the menu item "Edit" in the menu "Colors".
	 * 
	 * @return Fully initialized menu item
	 */
	private JMenuItem createEditMenuItem()
	{
		JMenuItem result = new JMenuItem(aResources.getString("menuitem.edit"));
		setMnemonic(result, "menuitem.edit");
		result.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pEvent)
			{
				executeEdit();
			}
		});
		return result;
	}

	/**
	 * Creates the menu item "Open" in the menu "Colors".
	 * 
	 * @return Fully initialized menu item
	 */
	private JMenuItem createOpenMenuItem()
	{
		JMenuItem result = new JMenuItem(aResources.getString("menuitem.open"));
		setMnemonic(result, "menuitem.open");
		result.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pEvent)
			{
				executeOpen();
			}
		});
		return result;
	}

	/**
	 * Creates the menu item "Save" in the menu "Colors".
	 * 
	 * @return Fully initialized menu item
	 */
	private JMenuItem createSaveMenuItem()
	{
		JMenuItem result = new JMenuItem(aResources.getString("menuitem.save"));
		setMnemonic(result, "menuitem.save");
		result.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pEvent)
			{
				executeSave();
			}
		});
		return result;
	}

	/**
	 * Creates the menu item "Save As" in the menu "Colors".
	 * 
	 * @return Fully initialized menu item
	 */
	private JMenuItem createSaveAsMenuItem()
	{
		JMenuItem result = new JMenuItem(aResources.getString("menuitem.saveas"));
		setMnemonic(result, "menuitem.saveas");
		result.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pEvent)
			{
				executeSaveAs();
			}
		});
		return result;
	}

	/**
	 * Creates the menu item "Exit" in the menu "Colors".
	 * 
	 * @return Fully initialized menu item
	 */
	private JMenuItem createExitMenuItem()
	{
		JMenuItem result = new JMenuItem(aResources.getString("menuitem.exit"));
		setMnemonic(result, "menuitem.exit");
		result.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent pEvent)
			{
				executeExit();
			}
		});
		return result;
	}

	/**
	 * Sets the mnemonic of a menu item according to the resources.
	 * 
	 * @param pMenuItem
	 *            Menu item whose mnemonic should be set
	 * @param pBaseKey
	 *            Base key for the mnemonic in the localization resources (".mnemonic" will be automatically added to
	 *            this base key); for example "menu.colors"
	 */
	private void setMnemonic(JMenuItem pMenuItem, String pBaseKey)
	{
		int lMnemonic = getMnemonic(pBaseKey);
		// 0 means the resource entry was empty, and the item keeps no mnemonic.
		if (lMnemonic != 0)
		{
			pMenuItem.setMnemonic(lMnemonic);
		}
	}

	/**
	 * Returns the mnemonic for a base key from the localization resources.
	 * 
	 * @param pBaseKey
	 *            Base key for the mnemonic in the localization resources (".mnemonic" will be automatically added to
	 *            this base key); for example "menu.colors"
	 * @return Mnemonic of the menu item specified by the key, or 0, if the entry is empty
	 */
	private int getMnemonic(String pBaseKey)
	{
		int result = 0;
		String lMnemonic = aResources.getString(pBaseKey + ".mnemonic");
		if (lMnemonic != null && lMnemonic.length() > 0)
		{
			// The mnemonic is the character code of the first character, e.g. "C" gives 67. Any
			// further characters are ignored.
			result = lMnemonic.charAt(0);
		}
		return result;
	}

	/**
	 * Executes the action "New" (from the menu "Colors").
	 */
	private void executeNew()
	{
		boolean lDidUserDiscardChanges = checkLossOfChanges("newcolors");
		if (lDidUserDiscardChanges)
		{
			// The new list is untitled, so a later Save asks for a file name.
			aFilename = null;
			aColors = new ColorWithText[0];
			aHaveColorsBeenModified = false;
			aColorComparatorComponent.setColors(getColorsOnly(aColors));
		}
	}

	/**
	 * Executes the action "Edit" (from the menu "Colors").
	 */
	private void executeEdit()
	{
		ColorEditorComponent lColorEditorComponent = new ColorEditorComponent(aColors);

		if (JOptionPane.showConfirmDialog(aFrame, lColorEditorComponent, getTitle("editcolors"),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE) == JOptionPane.OK_OPTION)
		{
			// Cancel or an unchanged list leaves the colors and the modified flag untouched.
			if (lColorEditorComponent.haveColorsBeenModified())
			{
				List<ColorWithText> lNewColors = lColorEditorComponent.getColors();
				// The editor's list is copied into a new array, so later changes to that list do
				// not reach aColors.
				aColors = lNewColors.toArray(new ColorWithText[lNewColors.size()]);
				aHaveColorsBeenModified = true;
				aColorComparatorComponent.setColors(getColorsOnly(aColors));
			}
		}
	}

	/**
	 * Executes the action "Open" (from the menu "Colors").
	 */
	private void executeOpen()
	{
		boolean lDidUserDiscardChanges = checkLossOfChanges("opencolors");
		if (lDidUserDiscardChanges)
		{
			File lDirectory = getDirectoryForFileDialogs();
			JFileChooser lOpenDialog = new JFileChooser(lDirectory);
			lOpenDialog.setDialogTitle(getTitle("opencolors"));
			lOpenDialog.setDialogType(JFileChooser.OPEN_DIALOG);
			// checkLossOfChanges has already run. If this dialog is cancelled, the current colors
			// and the modified flag stay as they were.
			if (lOpenDialog.showOpenDialog(aFrame) == JFileChooser.APPROVE_OPTION)
			{
				File lFile = lOpenDialog.getSelectedFile();
				try
				{
					FileReader lFileReader = new FileReader(lFile);
					try
					{
						BufferedReader lBufferedReader = new BufferedReader(lFileReader);

						try
						{
							List<String> lLines = new ArrayList<String>();
							String lLine = lBufferedReader.readLine();
							while (lLine != null)
							{
								lLines.add(lLine);
								lLine = lBufferedReader.readLine();
							}
							String[] lStrings = lLines.toArray(new String[lLines.size()]);
							// Colors, file name and flag change only after the whole file was read
							// and parsed, so a read error leaves the current list untouched.
							aColors = parseColorStrings(lStrings);
							aFilename = lFile.getAbsolutePath();
							aHaveColorsBeenModified = false;
							aColorComparatorComponent.setColors(getColorsOnly(aColors));
						}
						finally
						{
							lBufferedReader.close();
						}
					}
					finally
					{
						lFileReader.close();
					}
				}
				catch (FileNotFoundException eFileNotFound)
				{
					String lMessage = formatMessage("error.filenotfound", lFile.getName());
					JOptionPane.showMessageDialog(aFrame, lMessage, getTitle("opencolors"), JOptionPane.ERROR_MESSAGE);
				}
				catch (IOException eIO)
				{
					String lMessage = formatMessage("error.filereaderror", lFile.getName());
					JOptionPane.showMessageDialog(aFrame, lMessage, getTitle("opencolors"), JOptionPane.ERROR_MESSAGE);
				}
				catch (NumberFormatException eNumberFormat)
				{
					// invalid data in file: invalid color hex values, etc.
					JOptionPane.showMessageDialog(aFrame, formatMessage("error.invaliddata", lFile.getName()),
							getTitle("opencolors"), JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	}

	/**
	 * Returns the title of a modal dialog for this application.
	 * 
	 * @param pTitleKey
	 *            Key to the title in the resources
	 * @return Title of a modal dialog
	 */
	private String getTitle(String pTitleKey)
	{
		// For example "ZenbeRex - " followed by the localized "title.savecolors" text.
		return ZenbeRexConstants.NAME + " - " + aResources.getString("title." + pTitleKey);
	}

	/**
	 * Returns a formatted message for this application.
	 * 
	 * @param pPatternKey
	 *            Key to the pattern in the resources
	 * @param pFirst
	 *            First parameter to substitute into the pattern
	 * @return Formatted message (only the first parameter can be substituted)
	 */
	private String formatMessage(String pPatternKey, Object pFirst)
	{
		String lPattern = aResources.getString(pPatternKey);
		// pFirst replaces {0}. Because this is MessageFormat, a single quote in a pattern must be
		// written as two quotes.
		String result = MessageFormat.format(lPattern, pFirst);
		return result;
	}

	/**
	 * Executes the action "Save" (from the menu "Colors").
	 * 
	 * @return Value whether this operation was successful (and not aborted by the user, for example)
	 */
	private boolean executeSave()
	{
		// No file yet: ask for one. If the dialog is cancelled, aFilename stays null and nothing
		// is written.
		if (aFilename == null)
		{
			File lDirectory = getDirectoryForFileDialogs();
			JFileChooser lSaveDialog = new JFileChooser(lDirectory)
			{
				private static final long serialVersionUID = 1L;

				@Override
				public void approveSelection()
				{
					// Returning without calling super.approveSelection() keeps the dialog open
					// when the user declines to overwrite.
					if (getSelectedFile().exists())
					{
						if (JOptionPane.showConfirmDialog(this,
								formatMessage("message.fileexists", getSelectedFile().getName()),
								getTitle("savecolors"), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION)
						{
							super.approveSelection();
						}
					}
					else
					{
						super.approveSelection();
					}
				}
			};
			lSaveDialog.setDialogTitle(getTitle("savecolors"));
			lSaveDialog.setDialogType(JFileChooser.SAVE_DIALOG);
			if (lSaveDialog.showSaveDialog(aFrame) == JFileChooser.APPROVE_OPTION)
			{
				aFilename = lSaveDialog.getSelectedFile().getAbsolutePath();
			}
		}
		boolean lSaveFailed = false;
		if (aFilename != null)
		{
			try
			{
				FileWriter lFileWriter = new FileWriter(aFilename);
				try
				{
					PrintWriter lPrintWriter = new PrintWriter(lFileWriter);
					try
					{
						for (int lColorIndex = 0; lColorIndex < aColors.length; lColorIndex++)
						{
							// getRGB() carries the alpha byte, so it is masked off, and the five
							// zeros pad short hex strings before the last six characters are
							// taken, e.g. 0x00000F gives "f", then "00000f", then "00000f"; black
							// gives "000000".
							String lHexRgb = "00000"
									+ Integer.toHexString(aColors[lColorIndex].getColor().getRGB() & 0xFFFFFF);
							String lText = aColors[lColorIndex].getText();
							if (0 < lText.length())
							{
								lText = " " + lText;
							}
							// Writes "RRGGBB" or "RRGGBB text", the same layout parseColorStrings
							// reads back, so saved files reopen with identical colors and texts.
							lPrintWriter.println(lHexRgb.substring(lHexRgb.length() - 6) + lText);
						}
					}
					finally
					{
						lPrintWriter.close();
					}
				}
				finally
				{
					lFileWriter.close();
				}
				// Cleared only when the writers closed without an IOException.
				aHaveColorsBeenModified = false;
			}
			catch (IOException eIO)
			{
				lSaveFailed = true;
				JOptionPane.showMessageDialog(aFrame,
						formatMessage("error.filewriteerror", new File(aFilename).getName()),
						getTitle("savecolors"), JOptionPane.ERROR_MESSAGE);
			}
		}
		// false when the dialog was cancelled or writing failed. Callers use this to abort the
		// pending action.
		return aFilename != null && !lSaveFailed;
	}

	/**
	 * Executes the action "Save As" (from the menu "Colors").
	 */
	private void executeSaveAs()
	{
		// Clearing the name forces executeSave to show the file dialog. The old name comes back if
		// the dialog is cancelled or writing fails.
		String lOldFilename = aFilename;
		aFilename = null;
		if (!executeSave())
		{
			aFilename = lOldFilename;
		}
	}

	/**
	 * Executes the action "Exit" (from the menu "Colors").
	 */
	private void executeExit()
	{
		boolean lDidUserDiscardChanges = checkLossOfChanges("exit");
		if (lDidUserDiscardChanges)
		{
			aFrame.dispose();
		}
	}

	/**
	 * Checks for modifications of colors (if necessary) and asks the user whether to save the existing colors. It also
	 * handles the actual saving of the colors.
	 * 
	 * @param pTitleKey
	 *            Key to the title in the resources
	 * @return Value whether the user wants to continue with the current operation ("Yes" or "No" on the confirmation or
	 *         the successful saving of the current colors will return <code>true</code>; clicking "Cancel", closing the
	 *         confirmation or an error during saving aborts the current operation and returns <code>false</code>)
	 */
	private boolean checkLossOfChanges(String pTitleKey)
	{
		// Unmodified colors need no question, and the action goes on.
		boolean result = true;
		if (aHaveColorsBeenModified)
		{
			String lArgument;
			if (aFilename == null)
			{
				lArgument = aResources.getString("message.colorlist");
			}
			else
			{
				// Quoted file name without its directory, e.g. 'colors.txt'.
				lArgument = "'" + new File(aFilename).getName() + "'";
			}
			int lConfirmationResult = JOptionPane.showConfirmDialog(aFrame, formatMessage("message.colorsmodified",
					lArgument), getTitle(pTitleKey), JOptionPane.YES_NO_CANCEL_OPTION);
			switch (lConfirmationResult)
			{
			// "Yes": save first and continue only if saving succeeded. "Cancel" and closing the
			// dialog: abort. "No" falls to default and continues without saving.
			case JOptionPane.YES_OPTION:
				if (!executeSave())
				{
					result = false;
				}
				break;
			case JOptionPane.CLOSED_OPTION:
			case JOptionPane.CANCEL_OPTION:
				result = false;
				break;
			default:
				break;
			}
		}
		return result;
	}

	/**
	 * Returns the directory for file dialogs. Normally, the current directory will be returned. If no directory has
	 * been selected before, the home directory will be returned.
	 * 
	 * @return Directory for file dialogs
	 */
	private File getDirectoryForFileDialogs()
	{
		File result;
		if (aFilename == null)
		{
			// Before any file was opened or saved, dialogs start in the user's home directory.
			result = new File(System.getProperty("user.home"));
		}
		else
		{
			// aFilename always comes from getAbsolutePath(), so the dialog starts in the folder of
			// the last used file.
			result = new File(aFilename).getParentFile();
		}
		return result;
	}

	/**
	 * Converts an array of {@link ColorWithText} objects to an array of {@link Color} objects.
	 * 
	 * @param pColors
	 *            Array of {@link ColorWithText} objects
	 * @return Color objects from the colors with text.
	 */
	private Color[] getColorsOnly(ColorWithText[] pColors)
	{
		Color[] result = new Color[pColors.length];
		for (int lColorWithTextIndex = 0; lColorWithTextIndex < pColors.length; lColorWithTextIndex++)
		{
			ColorWithText lColorWithText = pColors[lColorWithTextIndex];
			result[lColorWithTextIndex] = lColorWithText.getColor();
		}
		return result;
	}
}
