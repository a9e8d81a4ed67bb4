// Stand-in for the EJS button element: a text or an image, and an action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlButton extends ControlElement {
	private final JButton button = new JButton();

	public ControlButton() { button.addActionListener(e -> fire("action")); }

	public Component getComponent() { return button; }

	protected void set(String property, Object value) {
		if (property.equals("text")) button.setText((String) value);
		else if (property.equals("image")) button.setIcon(ResourceLoader.getIcon((String) value));
	}
}
