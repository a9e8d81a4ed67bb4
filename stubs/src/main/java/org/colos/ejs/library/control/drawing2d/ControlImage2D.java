// Stand-in for the EJS 2D image element: a picture centred at (x, y), sizeX by sizeY world units,
// turned counter-clockwise by angle.
package org.colos.ejs.library.control.drawing2d;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.AffineTransform;

import javax.swing.ImageIcon;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage2D extends ControlElement {
	private double x, y, sizeX = 1, sizeY = 1, angle;
	private Image image;

	public Component getComponent() { return parent.getComponent(); }

	/**
	 * This stub reads only position, size, angle and imagefile and ignores other properties such
	 * as visibility, which the EJS image element handles.
	 */
	protected void set(String property, Object value) {
		if (property.equals("x")) x = number(value);
		else if (property.equals("y")) y = number(value);
		else if (property.equals("sizeX")) sizeX = number(value);
		else if (property.equals("sizeY")) sizeY = number(value);
		else if (property.equals("angle")) angle = number(value);
		else if (property.equals("imagefile")) {
			ImageIcon icon = ResourceLoader.getIcon((String) value);
			image = icon == null ? null : icon.getImage();
		}
		if (parent != null) parent.getComponent().repaint();
	}

	void draw(Graphics2D g) {
		if (image == null) return;
		AffineTransform transform = AffineTransform.getTranslateInstance(x, y);
		transform.rotate(angle);
		transform.scale(sizeX / image.getWidth(null), -sizeY / image.getHeight(null));
		transform.translate(-image.getWidth(null) / 2.0, -image.getHeight(null) / 2.0);
		g.drawImage(image, transform, null);
	}
}
