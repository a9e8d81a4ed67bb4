// Stand-in for the EJS frame element: a window that ends the simulation when closed, or a plain panel
// that its caller places when the view replaces it.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlPanel {
	private JFrame frame;

	protected void added() {
		if (name.equals(control.replaceName)) return;
		frame = new JFrame(EjsControl.screen);
		frame.setContentPane(panel);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { control.simulation.onExit(); }
		});
		frame.setVisible(true);
	}

	public Component getComponent() { return frame == null ? panel : frame; }

	protected void set(String property, Object value) {
		if (property.equals("title") && frame != null) frame.setTitle((String) value);
		else if (property.equals("size")) {
			String[] size = ((String) value).split(",");
			Dimension dimension = new Dimension(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
			if (frame == null) panel.setPreferredSize(dimension);
			else frame.setSize(dimension);
		}
		else super.set(property, value);
	}
}
