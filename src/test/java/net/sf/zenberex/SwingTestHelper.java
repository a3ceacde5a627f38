package net.sf.zenberex;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Finds showing dialogs and the components in them, clicks buttons and paints components for the tests.
 */
public final class SwingTestHelper
{
	/**
	 * Waits for the newest showing dialog that holds a component of a type.
	 * 
	 * @param pType
	 *            The type, for example <code>JOptionPane</code> or <code>JFileChooser</code>
	 * @return The first component of the type in that dialog
	 */
	public static <T extends Component> T waitForDialog(Class<T> pType)
	{
		List<T> result = new ArrayList<T>();
		waitUntil(() ->
		{
			for (Window lWindow : Window.getWindows())
			{
				if (lWindow instanceof JDialog && lWindow.isShowing() && !findAll(lWindow, pType).isEmpty())
				{
					result.add(0, findAll(lWindow, pType).get(0));
				}
			}
			return !result.isEmpty();
		});
		return result.get(0);
	}

	/**
	 * Returns every component of a type below a container, depth first.
	 * 
	 * @param pContainer
	 *            The container
	 * @param pType
	 *            The type
	 * @return The components
	 */
	public static <T extends Component> List<T> findAll(Container pContainer, Class<T> pType)
	{
		List<T> result = new ArrayList<T>();
		for (Component lComponent : pContainer.getComponents())
		{
			if (pType.isInstance(lComponent))
			{
				result.add(pType.cast(lComponent));
			}
			if (lComponent instanceof Container)
			{
				result.addAll(findAll((Container) lComponent, pType));
			}
		}
		return result;
	}

	/**
	 * Finds the button with a text below a container.
	 * 
	 * @param pContainer
	 *            The container
	 * @param pText
	 *            The button's text
	 * @return The button
	 */
	public static AbstractButton findButton(Container pContainer, String pText)
	{
		for (AbstractButton lButton : findAll(pContainer, AbstractButton.class))
		{
			if (pText.equals(lButton.getText()))
			{
				return lButton;
			}
		}
		throw new AssertionError("no button " + pText);
	}

	/**
	 * Clicks the button with a text in the window of a component, later on the event thread, since the click may open
	 * a modal dialog.
	 * 
	 * @param pComponent
	 *            A component in the window
	 * @param pText
	 *            The button's text
	 */
	public static void click(Component pComponent, String pText)
	{
		SwingUtilities.invokeLater(findButton(SwingUtilities.getWindowAncestor(pComponent), pText)::doClick);
	}

	/**
	 * Paints a component into an image of its preferred size, on the event thread.
	 * 
	 * @param pComponent
	 *            The component
	 * @return The image
	 */
	public static BufferedImage paint(JComponent pComponent)
	{
		BufferedImage result = new BufferedImage(pComponent.getPreferredSize().width,
				pComponent.getPreferredSize().height, BufferedImage.TYPE_INT_RGB);
		try
		{
			SwingUtilities.invokeAndWait(() -> pComponent.paint(result.createGraphics()));
		}
		catch (Exception eException)
		{
			throw new AssertionError(eException);
		}
		return result;
	}

	/**
	 * Waits up to ten seconds for a condition.
	 * 
	 * @param pCondition
	 *            The condition
	 */
	public static void waitUntil(BooleanSupplier pCondition)
	{
		long lEnd = System.currentTimeMillis() + 10000;
		while (!pCondition.getAsBoolean())
		{
			if (System.currentTimeMillis() > lEnd)
			{
				throw new AssertionError("timed out");
			}
			try
			{
				Thread.sleep(50);
			}
			catch (InterruptedException eInterrupted)
			{
				throw new AssertionError(eInterrupted);
			}
		}
	}

	/**
	 * Private constructor, so this holder of helpers is never instantiated.
	 */
	private SwingTestHelper()
	{
	}
}
