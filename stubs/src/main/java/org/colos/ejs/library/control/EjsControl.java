// Stand-in for the EJS view builder: named elements, their links to the model's variables, and its actions.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsEnvironment;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;

public class EjsControl {
	public static GraphicsConfiguration screen;
	public final Simulation simulation;
	public final String replaceName;
	private final Object model;
	private final Map<String, ControlElement> elements = new LinkedHashMap<>();

	public EjsControl(Simulation simulation, String replaceName) {
		this.simulation = simulation;
		this.replaceName = replaceName;
		model = simulation.getModel();
	}

	public static void setDefaultScreen(int index) {
		screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices()[index].getDefaultConfiguration();
	}

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		element.name = name;
		elements.put(name, element);
		element.added();
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public Component getComponent(String name) { return elements.get(name).getComponent(); }

	public void update() {
		for (ControlElement element : elements.values()) element.update();
	}

	/** A variable of the model, "_isPaused", or a call "_model.method()"; a constant throws. */
	Object read(String expression) throws ReflectiveOperationException {
		if (expression.equals("_isPaused")) return simulation.isPaused();
		if (expression.startsWith("_model.")) return model.getClass().getMethod(expression.substring(7, expression.length() - 2)).invoke(model);
		return model.getClass().getField(expression).get(model);
	}

	/** Writes a value read from an element back to the model, calls the element's action, then updates. */
	void changed(String variable, Object value, String action) {
		try {
			if (variable != null) model.getClass().getField(variable).set(model, value);
			if (action != null) read(action);
		}
		catch (ReflectiveOperationException exc) { throw new IllegalStateException(exc); }
		simulation.update();
	}
}
