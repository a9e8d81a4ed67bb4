// Stand-in for the OSP runtime settings: which tools to load, and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
	public static boolean loadTranslatorTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

	public static boolean isLauncherMode() { return false; }

	/** Sets a look and feel by its name, such as Metal or Nimbus, or by its class name. */
	public static void setLookAndFeel(boolean decorated, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorated);
		JDialog.setDefaultLookAndFeelDecorated(decorated);
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
			if (info.getName().equalsIgnoreCase(name)) name = info.getClassName();
		}
		try { UIManager.setLookAndFeel(name); }
		catch (Exception exc) { System.err.println("Unknown look and feel: " + name); }
	}
}
