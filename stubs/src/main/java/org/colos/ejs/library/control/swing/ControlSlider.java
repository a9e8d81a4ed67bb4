// Stand-in for the EJS slider element: a number between minimum and maximum in steps of 0.01, shown
// with its format; moving it sets the linked variable and runs the drag action.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JSlider;
import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
	private final JSlider slider = new JSlider();
	private final TitledBorder border = new TitledBorder("");
	private DecimalFormat format = new DecimalFormat("0.00");
	private boolean setting;

	public ControlSlider() {
		slider.setBorder(border);
		slider.addChangeListener(e -> {
			showValue();
			if (!setting) changed("variable", slider.getValue() / 100.0, "dragaction");
		});
	}

	public Component getComponent() { return slider; }

	protected void set(String property, Object value) {
		setting = true;
		if (property.equals("variable")) slider.setValue((int) Math.round(number(value) * 100));
		else if (property.equals("minimum")) slider.setMinimum((int) Math.round(number(value) * 100));
		else if (property.equals("maximum")) slider.setMaximum((int) Math.round(number(value) * 100));
		else if (property.equals("format")) format = new DecimalFormat((String) value);
		setting = false;
		showValue();
	}

	private void showValue() {
		border.setTitle(format.format(slider.getValue() / 100.0));
		slider.repaint();
	}
}
