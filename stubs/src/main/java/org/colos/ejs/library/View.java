// Stand-in for the EJS view interface: the named elements of a view and their Swing components.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {
	ControlElement getElement(String name);
	Component getComponent(String name);
	void update();
}
