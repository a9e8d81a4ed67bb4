// Stand-in for the EJS applet base class: holds the model and shows its window inside the applet.
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

@SuppressWarnings({"deprecation", "removal"})
public class LauncherApplet extends JApplet {
	public Model _model;
	public Simulation _simulation;
	public View _view;

	public Frame getParentFrame() {
		Window window = SwingUtilities.getWindowAncestor(this);
		return window instanceof Frame ? (Frame) window : null;
	}

	public void captureWindow(Model model, String name) {
		Component window = model._getView().getComponent(name);
		if (window instanceof JFrame) {
			((JFrame) window).dispose();
			window = ((JFrame) window).getContentPane();
		}
		getContentPane().add(window);
		validate();
	}
}
