/*
 * Builds the simulation's window from named elements: a frame holding a drawing panel with the
 * turning picture in its centre and a control strip along the bottom. Each property is bound to a
 * literal, a public model variable such as c or T, the simulation's paused flag, or a call to one
 * of the model's _method_for_ methods, through which the buttons, slider and label act on the
 * model and report it. Every element is added after the element it names as parent.
 */
package users.ntnu.fkh.imagerotate_pkg;

import java.awt.Frame;

import org.colos.ejs.library.control.drawing2d.ControlDrawingPanel2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

class imagerotateView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {

	// The element names must match those used by imagerotateSimulation.setViewLocale(). Texts and
	// images are set there; here each property is a constant, a model variable or a model method.
	public imagerotateView(imagerotateSimulation _sim, String _replaceName, Frame _replaceOwnerFrame) {
		super(_sim, _replaceName);
		addElement(new ControlFrame(), "drawingFrame")
			.setProperty("layout", "border");
		addElement(new ControlDrawingPanel2D(), "drawingPanel")
			.setProperty("position", "center")
			.setProperty("parent", "drawingFrame")
			.setProperty("minimumX", "xmin")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "ymin")
			.setProperty("maximumY", "ymax");
		// Centred on the origin and 100 by 100 in the panel's world units; img picks the file and
		// c the turn, and c grows while the simulation runs.
		addElement(new ControlImage2D(), "image")
			.setProperty("parent", "drawingPanel")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("sizeX", "100")
			.setProperty("sizeY", "100")
			.setProperty("imagefile", "img")
			.setProperty("angle", "c");
		addElement(new ControlPanel(), "panel")
			.setProperty("position", "south")
			.setProperty("parent", "drawingFrame")
			.setProperty("layout", "border");
		addElement(new ControlPanel(), "buttonsPanel")
			.setProperty("position", "west")
			.setProperty("parent", "panel");
		// Its state follows the simulation's own paused flag rather than a model variable, so the
		// button reflects a pause however it came about.
		addElement(new ControlTwoStateButton(), "playPauseButton")
			.setProperty("parent", "buttonsPanel")
			.setProperty("state", "_isPaused")
			.setProperty("actionOn", "_model._method_for_playPauseButton_actionOn()")
			.setProperty("actionOff", "_model._method_for_playPauseButton_actionOff()");
		// Reset brings T, w, id and t back to their starting values but leaves the angle c where
		// it was.
		addElement(new ControlButton(), "resetButton")
			.setProperty("parent", "buttonsPanel")
			.setProperty("action", "_model._method_for_resetButton_action()");
		addElement(new ControlPanel(), "panel2")
			.setProperty("position", "center")
			.setProperty("parent", "panel");
		// Moving it writes T and then runs the drag method, which keeps w at 2π/T: at T = 2, w =
		// π.
		addElement(new ControlSlider(), "sliderT")
			.setProperty("parent", "panel2")
			.setProperty("minimum", "0.1")
			.setProperty("maximum", "2")
			.setProperty("variable", "T")
			.setProperty("dragaction", "_model._method_for_sliderT_dragaction()");
		addElement(new ControlButton(), "buttonnext")
			.setProperty("parent", "panel2")
			.setProperty("action", "_model._method_for_buttonnext_action()");
		addElement(new ControlLabel(), "label")
			.setProperty("parent", "panel2")
			.setProperty("text", "_model._method_for_label_text()");
	}

}
