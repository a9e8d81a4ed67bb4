// Stand-in for the EJS view element: properties given as text, constant or linked to the model.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public abstract class ControlElement {
	protected EjsControl control;
	protected String name;
	protected ControlElement parent;
	private Object position;
	private final Map<String, String> links = new HashMap<>(), actions = new HashMap<>();
	private final Map<String, Object> values = new HashMap<>();

	public abstract Component getComponent();

	/** Shows a property's value: a constant text, or the current value of a linked variable. */
	protected abstract void set(String property, Object value);

	protected void added() {}

	protected void add(ControlElement child) {
		((Container) getComponent()).add(child.getComponent(), child.position);
	}

	public ControlElement setProperty(String property, String value) {
		if (property.equals("parent")) {
			parent = control.getElement(value);
			parent.add(this);
		}
		else if (property.equals("position")) position = value.substring(0, 1).toUpperCase() + value.substring(1);
		else if (property.contains("action")) actions.put(property, value);
		else {
			try {
				push(property, control.read(value));
				links.put(property, value);
			}
			catch (ReflectiveOperationException exc) {
				set(property, value.startsWith("\"") ? value.substring(1, value.length() - 1) : value);
			}
		}
		return this;
	}

	void update() {
		links.forEach((property, variable) -> {
			try { push(property, control.read(variable)); }
			catch (ReflectiveOperationException exc) { throw new IllegalStateException(exc); }
		});
	}

	private void push(String property, Object value) {
		if (!Objects.equals(values.put(property, value), value)) set(property, value);
	}

	/** The user changed a linked property: the model takes the value, then the action runs. */
	protected void changed(String property, Object value, String action) {
		values.put(property, value);
		control.changed(links.get(property), value, actions.get(action));
	}

	protected void fire(String action) { control.changed(null, null, actions.get(action)); }

	protected static double number(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}
}
