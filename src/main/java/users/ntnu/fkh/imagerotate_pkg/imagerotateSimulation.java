/*
 * Wires a model to its view and runtime settings. The constructor sets the under-EjsS flag from
 * the osp_ejs property, links model and simulation both ways, creates the view and, inside an
 * applet, captures the drawing frame. It then runs at 20 frames per second and resets, turning
 * autoplay on either way: before the reset when requested, and after it otherwise.
 */
package users.ntnu.fkh.imagerotate_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.utils.VideoUtilClass;

class imagerotateSimulation extends org.colos.ejs.library.Simulation {

	public imagerotateSimulation(imagerotate _model, String _view, Frame _frame, java.net.URL _codebase, boolean _autoplay) {
		videoUtil = new VideoUtilClass();
		try {
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		}
		catch (Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		_model._simulation = this;
		// Assigning _model._view here lets the model reach its view before its own constructor
		// reads it back.
		setView(_model._view = new imagerotateView(this, _view, _frame));
		if (_model._isApplet()) _model._getApplet().captureWindow(_model, "drawingFrame");
		setFPS(20);
		setStepsPerDisplay(_model._getPreferredStepsPerDisplay()); 
		if (_autoplay) {
			setAutoplay(true);
			reset();
		}
		else { reset(); setAutoplay(true); }
		setLocaleItem( getLocaleItem(), false);
	}

	public java.util.List<String> getWindowsList() {
		java.util.List<String> _result = new java.util.ArrayList<String>();
		_result.add("drawingFrame");
		return _result; 
	}
	public String getMainWindow() { return "drawingFrame"; }
	/**
	 * Reapplies each localizable property through translateString, such as the window title and
	 * size, button images, slider format and button text, before the superclass handles the rest.
	 */
	protected void setViewLocale() {
		getView().getElement("drawingFrame").
			setProperty("title", translateString("View.drawingFrame.title", "\"Frame\"")).
			setProperty("size", translateString("View.drawingFrame.size", "\"543,476\""));
		getView().getElement("drawingPanel");
		getView().getElement("image");
		getView().getElement("panel");
		getView().getElement("buttonsPanel");
		getView().getElement("playPauseButton").
			setProperty("imageOn", translateString("View.playPauseButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).
			setProperty("imageOff", translateString("View.playPauseButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("resetButton").
			setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"));
		getView().getElement("panel2");
		getView().getElement("sliderT").
			setProperty("format", translateString("View.sliderT.format", "\"T=0.00\""));
		getView().getElement("buttonnext").
			setProperty("text", translateString("View.buttonnext.text", "\"next\""));
		getView().getElement("label");
		super.setViewLocale();
	}
	/**
	 * Opens an eMersion connection only inside an applet that has an eMersionURL parameter. The
	 * applet is returned either way and may be null.
	 */
	public LauncherApplet initEmersion() {
		LauncherApplet applet = super.initEmersion();
		if (applet!=null && applet.getParameter("eMersionURL") != null) {
			eMersion = new org.colos.ejs.library.EmersionConnection(applet,this);
		}
		return applet;
	}

}
