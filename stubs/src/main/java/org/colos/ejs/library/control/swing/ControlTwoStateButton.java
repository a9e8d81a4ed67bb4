// Stand-in for the EJS two-state button: shows imageOn and runs actionOn while its state is true,
// imageOff and actionOff while it is false.
package org.colos.ejs.library.control.swing;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlTwoStateButton extends ControlElement {
	private final JButton button = new JButton();
	private boolean state;
	private Icon imageOn, imageOff;

	public ControlTwoStateButton() { button.addActionListener(e -> fire(state ? "actionOn" : "actionOff")); }

	public Component getComponent() { return button; }

	protected void set(String property, Object value) {
		if (property.equals("state")) state = (Boolean) value;
		else if (property.equals("imageOn")) imageOn = ResourceLoader.getIcon((String) value);
		else if (property.equals("imageOff")) imageOff = ResourceLoader.getIcon((String) value);
		button.setIcon(state ? imageOn : imageOff);
	}
}
