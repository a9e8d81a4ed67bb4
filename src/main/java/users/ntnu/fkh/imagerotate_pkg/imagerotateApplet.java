/*
 * Runs the model as an applet. The static block turns off the optional OSP tools, and init adds
 * three forms of the model directory to the resource search paths and builds the model with
 * autoplay on. The drawing frame is named only when a parent frame exists, and init then checks
 * for an eMersion connection.
 */
package users.ntnu.fkh.imagerotate_pkg;

public class imagerotateApplet extends org.colos.ejs.library.LauncherApplet {

	static {
	    // Skip loading the optional OSP tools
	    org.opensourcephysics.display.OSPRuntime.loadTranslatorTool = false;
	    org.opensourcephysics.display.OSPRuntime.loadDataTool = false;
	    org.opensourcephysics.display.OSPRuntime.loadFourierTool = false;
	    org.opensourcephysics.display.OSPRuntime.loadExportTool = false;
	}

	public void init() {
		super.init();
		org.opensourcephysics.tools.ResourceLoader.addAppletSearchPath("/"+imagerotate._getModelDirectory());
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+imagerotate._getModelDirectory());
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(imagerotate._getModelDirectory());
		if (this.getParentFrame()!=null) {
			_model = new imagerotate("drawingFrame", this.getParentFrame(), this.getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		else {
			_model = new imagerotate(null, null, this.getCodeBase(), this, null, true);
			_simulation = _model._getSimulation();
			_view = _model._getView();
		}
		_simulation.initEmersion();
	}

	public void _reset(){ _model._reset(); }
	public void _initialize(){ _model._initialize(); }
	/**
	 * Stopping the applet hands off to the model's exit handling.
	 */
	public void stop(){ _model._onExit();}

}
