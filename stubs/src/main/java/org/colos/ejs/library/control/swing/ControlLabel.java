// Stand-in for the EJS label element: shows a text.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
	private final JLabel label = new JLabel();

	public Component getComponent() { return label; }

	protected void set(String property, Object value) {
		if (property.equals("text")) label.setText(value.toString());
	}
}
