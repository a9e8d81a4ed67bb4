// Stand-in for the EJS 2D drawing panel: world coordinates from minimumX..maximumY, one scale for both
// axes, y upwards; draws its elements.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlDrawingPanel2D extends ControlElement {
	private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	private final List<ControlImage2D> drawables = new ArrayList<>();
	private final JPanel panel = new JPanel() {
		protected void paintComponent(Graphics g) {
			super.paintComponent(g);
			Graphics2D g2 = (Graphics2D) g.create();
			double scale = Math.min(getWidth() / (maximumX - minimumX), getHeight() / (maximumY - minimumY));
			g2.translate(getWidth() / 2.0, getHeight() / 2.0);
			g2.scale(scale, -scale);
			g2.translate(-(minimumX + maximumX) / 2, -(minimumY + maximumY) / 2);
			for (ControlImage2D drawable : drawables) drawable.draw(g2);
			g2.dispose();
		}
	};

	public Component getComponent() { return panel; }

	protected void add(ControlElement child) { drawables.add((ControlImage2D) child); }

	/**
	 * Only the four bounds are read in this stub, and any other property is ignored, unlike the
	 * EJS panel, which also handles others such as visibility.
	 */
	protected void set(String property, Object value) {
		if (property.equals("minimumX")) minimumX = number(value);
		else if (property.equals("maximumX")) maximumX = number(value);
		else if (property.equals("minimumY")) minimumY = number(value);
		else if (property.equals("maximumY")) maximumY = number(value);
		panel.repaint();
	}
}
