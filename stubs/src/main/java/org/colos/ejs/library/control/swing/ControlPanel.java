// Stand-in for the EJS panel element: a container with a flow layout, or "border".
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
	protected final JPanel panel = new JPanel();

	public Component getComponent() { return panel; }

	protected void set(String property, Object value) {
		if (property.equals("layout") && value.equals("border")) panel.setLayout(new BorderLayout());
	}
}
