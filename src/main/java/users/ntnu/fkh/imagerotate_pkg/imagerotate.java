/*
 * Holds the state for a simulation that shows one of ten numbered JPEG images and advances c at
 * rate w = 2π/T alongside time t. The inner ODE class copies c and t into a two-slot array, steps
 * it by dt with an event solver (Euler by default), and copies the results back into the fields.
 * _stepModel runs that step when the evolution page is enabled, and _updateModel then rebuilds the
 * image path from img0 and id through _constraints1. The constructor builds the companion
 * Simulation subclass, which creates the view.
 */
package users.ntnu.fkh.imagerotate_pkg;

import java.awt.Dimension;
import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EJSODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class imagerotate extends org.colos.ejs.library.Model {

	/**
	 * Integrates dc/dt = w and dt/dt = 1 in its own state array, which mirrors the model fields c
	 * and t. It registers itself under "Evol Page" so the model's by-name lookups find it.
	 */
	private class _ODE_evolution1 implements EJSODE {
		private ODESolverInterpolator __solver = null;
		private ODEInterpolatorEventSolver __eventSolver = null;
		private Class<?> __solverClass = null;
		private double[] __state = null;
		private double __currentTime;
		private boolean __ignoreErrors = false;
		/**
		 * Stays true until initializeSolver runs; choosing a new solver class sets it again, so
		 * the next step does a full initialization.
		 */
		private boolean __mustInitialize = true;
		private boolean __isEnabled = true;
		/**
		 * Set whenever the state array differs from the model fields, so the next step calls
		 * reinitialize before integrating from the new values.
		 */
		private boolean __mustReinitialize = true;

		/**
		 * Each _resetModel call creates a new instance, and its put replaces the previous entry
		 * under the same key.
		 */
		_ODE_evolution1(){
			__solverClass = org.opensourcephysics.numerics.rk.Euler.class;
			__instantiateSolver();
			_privateOdesList.put("Evol Page", this);
		}

		public ODEInterpolatorEventSolver getEventSolver(){ return __eventSolver; }
		public void setSolverClass(Class<?> theClass){
			__solverClass = theClass;
			__instantiateSolver();
		}

		/**
		 * Builds the solver by reflection through its constructor that takes an ODE, passing this
		 * object. A failure is only printed, not rethrown.
		 */
		private void __instantiateSolver(){
			// The new array is zeroed, so when __pushState copies c and t in, any nonzero field
			// marks the solver for reinitialization.
			__state = new double[2];
			__pushState();
			try {
				__solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(org.opensourcephysics.numerics.ODE.class).newInstance(this);
			} catch (Exception e) { 
				e.printStackTrace(); 
			}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			__mustInitialize = true;
		}

		public void setEnabled(boolean _enabled) { __isEnabled = _enabled; }
		public double getIndependentVariableValue(){ return __eventSolver.getIndependentVariableValue(); }
		public double getInternalStepSize(){ return __eventSolver.getSolver().getInternalStepSize(); }
		public boolean isAccelerationIndependentOfVelocity() { return false; }

		/**
		 * Copies the current fields in, clears events, and configures the event solver with the
		 * model's dt, a 10000 internal-step cap and tolerances of 1e-5. It leaves
		 * __mustReinitialize set, so the first step restarts from the pushed state.
		 */
		public void initializeSolver(){
			__pushState();
			__eventSolver.removeAllEvents();
			__eventSolver.initialize(imagerotate.this.dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);
			__mustReinitialize = true;
			__mustInitialize = false;
		}

		/**
		 * Each slot is compared with its field before it is overwritten, so an outside change to c
		 * or t flags reinitialization. The order c then t must match getRate and the copy-back in
		 * __privateStep.
		 */
		private void __pushState(){
			int i = 0;
			if(__state[i] != imagerotate.this.c) __mustReinitialize = true;
			__state[i++] = imagerotate.this.c;
			if(__state[i] != imagerotate.this.t) __mustReinitialize = true;
			__state[i++] = imagerotate.this.t;
		}

		public void resetSolver(){ __mustReinitialize = true; }

		/**
		 * Unless errors are already ignored, prints the solver message and asks the user. Yes
		 * ignores later errors for this ODE, Cancel pauses the simulation, and No just continues.
		 * Apart from the ignored case, the solver then reinitializes on the next step.
		 */
		private void __errorAction(){
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			int choice = JOptionPane.showConfirmDialog(imagerotate.this._view.getComponent(imagerotate.this._simulation.getMainWindow()),
			Simulation.getEjsString("ODEError.Continue"), Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
		 	if(choice == JOptionPane.YES_OPTION) __ignoreErrors = true;
		 	else if(choice == JOptionPane.CANCEL_OPTION) imagerotate.this._pause();
		 	__mustReinitialize = true;
		}

		public double step(){ return __privateStep(false); }
		public double solverStep(){ return __privateStep(true);	}
		/**
		 * Returns 0 without stepping when the ODE is disabled. Step size, internal step size, cap
		 * and tolerances are reapplied on every call, so a dt changed between steps takes effect
		 * at once. Example: with T=0.8, w≈7.854 and dt=0.02, one Euler step adds about 0.157 to c
		 * and 0.02 to t.
		 */
		private double __privateStep(boolean useMaxStep){
			if(!__isEnabled) return 0;
			if(__mustInitialize) initializeSolver(); // Called at the beginning or when the solver is changed
			__eventSolver.setStepSize(imagerotate.this.dt);
			__eventSolver.setInternalStepSize(imagerotate.this.dt);		
			__eventSolver.setMaximumInternalSteps(10000);		
			__eventSolver.setTolerances(1.0E-5, 1.0E-5);		
			__pushState();
			if(__mustReinitialize){
				__eventSolver.reinitialize(); // Initializes the solver to use the given initial state
				__mustReinitialize=false;
				if(__eventSolver.getErrorCode()!=0) __errorAction();
			}
			double stepDone = (useMaxStep ? __eventSolver.maxStep() : __eventSolver.step());
			int i = 0;
			imagerotate.this.c = __state[i++];
			imagerotate.this.t = __state[i++];
			if(__eventSolver.getErrorCode()!=0) __errorAction(); 
			return stepDone;
		}

		public double[] getState(){ return __state; }
		/**
		 * Rates follow the state order: c changes at w and t at 1. The last slot is zeroed first
		 * and is then overwritten by the rate for t, and __currentTime records the time slot of
		 * the state passed in.
		 */
		public void getRate(double[] state, double[] rate){
			rate[rate.length-1] = 0;
			int i = -1;                      
			double t = state[++i];
			__currentTime = state[++i];
			i = 0;
			rate[i++] = imagerotate.this.w;
			rate[i++] = 1;
		}

	}

	// Where the simulation takes place and the view is managed
	public imagerotateSimulation _simulation = null;
	/**
	 * Assigned by the simulation's constructor and again here from the simulation's view.
	 */
	public imagerotateView _view = null;
	public imagerotate _model = this;

	public org.colos.ejs.library.Simulation _getSimulation(){ return _simulation; }

	public org.colos.ejs.library.View _getView(){ return _view; }
	/**
	 * One model step per display refresh; the simulation passes this value to setStepsPerDisplay.
	 */
	public int _getPreferredStepsPerDisplay(){ return 1; }

	// This section has all the methods required by EjsS
	private static Map<String, Set<org.colos.ejs.library.utils.HtmlPageInfo>> __htmlPagesMap = new HashMap<String, Set<org.colos.ejs.library.utils.HtmlPageInfo>>();
	/**
	 * Groups page descriptions by page id and creates the set on first use. An entry whose
	 * language gives no LocaleItem is dropped without notice.
	 */
	public static void _addHtmlPageInfo(String pageId, String language, String title, String description) {
		Set<org.colos.ejs.library.utils.HtmlPageInfo> pagesInfo = __htmlPagesMap.get(pageId); 
		if ( pagesInfo == null) {
			pagesInfo = new HashSet<org.colos.ejs.library.utils.HtmlPageInfo>();
			__htmlPagesMap.put(pageId, pagesInfo);
		}
		org.colos.ejs.library.utils.LocaleItem localeItem = org.colos.ejs.library.utils.LocaleItem.getLocaleItem(language);
		if ( localeItem != null) {
			pagesInfo.add(new org.colos.ejs.library.utils.HtmlPageInfo(localeItem, title, description));
		}    		
	}
	/**
	 * Returns the entry that matches the locale exactly, or else the last default-locale entry
	 * seen; returns null for an unknown page id. With several default entries, the HashSet
	 * iteration order decides which one is returned.
	 */
	public static org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageClassInfo(String pageId, org.colos.ejs.library.utils.LocaleItem localeItem) {
		Set<org.colos.ejs.library.utils.HtmlPageInfo> pagesInfo = __htmlPagesMap.get(pageId);
		if ( pagesInfo == null) return null;
		org.colos.ejs.library.utils.HtmlPageInfo result = null;
		for (org.colos.ejs.library.utils.HtmlPageInfo htmlPageInfo : pagesInfo) {
			if (htmlPageInfo.getLocaleItem().isDefaultItem()) result = htmlPageInfo;
			if (htmlPageInfo.getLocaleItem().equals(localeItem)) return htmlPageInfo;
		}
		return result;   	
	}   
	@Override
	public org.colos.ejs.library.utils.HtmlPageInfo _getHtmlPageInfo(String pageId, org.colos.ejs.library.utils.LocaleItem localeItem) {
		return _getHtmlPageClassInfo(pageId,localeItem);
	}
	public static String _getEjsModel() { return "/users/ntnu/fkh/imagerotate.ejs"; }
	public static String _getModelDirectory() { return "users/ntnu/fkh/"; }
	public String _getClassEjsModel() { return _getEjsModel(); }
	public String _getClassModelDirectory() { return _getModelDirectory(); }
	public static Dimension _getEjsAppletDimension() { return new Dimension(543, 501); }
	/**
	 * Lists the ten image resources, indices 0 to 9, which is the range buttonnext cycles id
	 * through.
	 */
	public static java.util.Set<String> _getEjsResources() {
		Set<String> resourceSet = new HashSet<String>();
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_7.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_6.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_3.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_5.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_2.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_4.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_8.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_9.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_1.jpg");
		resourceSet.add("/users/ntnu/fkh/images/8029_4_alenbe01_0.jpg");
		return resourceSet;	
	}
	public java.util.Set<String> _getClassEjsResources() { return _getEjsResources(); }
	/**
	 * The option -_lookAndFeel consumes the next argument as its value. The decoration flags only
	 * matter when a look and feel was given, because setLookAndFeel is called only then. The
	 * library path is set whether or not osp_ejs is present, and the method always returns true.
	 */
	public static boolean _common_initialization(String[] args) { 
		String laf =  null;
		boolean decorated = true;
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				if (args[i].equals("-_lookAndFeel")) {
					laf = args[i+1];
					++i;
				}			
				else if (args[i].equals("-_decorateWindows")) {
					decorated = true;
				}			
				else if (args[i].equals("-_doNotDecorateWindows")) {
					decorated = false;
				}			
			}
		}
		if (laf != null) {
			org.opensourcephysics.display.OSPRuntime.setLookAndFeel(decorated,laf);
		}
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(imagerotate._getModelDirectory());
		boolean _libraryPathSet = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
				_libraryPathSet = true;
			}
		}
		catch (Exception exc) { _libraryPathSet = false; }
		try {
			// A missing or non-numeric screen property makes parseInt throw, and the catch leaves
			// the default screen as it was.
			EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
		}
		catch (Exception exc) {}
		// The library path is also set when not running under EjsS
		if (!_libraryPathSet) {
			Simulation.setPathToLibrary("D:/EJS_4.3.2/bin/config/");
		}
		return true;
	}
	public static void main(String[] args) {
		if ( !_common_initialization(args)) {
			if (OSPRuntime.isLauncherMode()) return;
			System.exit(-1);
		}
		new imagerotate(args);
	}
	/**
	 * Builds the model with its drawing frame parented to the given frame and returns that
	 * window's component for embedding.
	 */
	public static JComponent getModelPane(String[] args, JFrame _parentFrame) {
		if ( !_common_initialization(args) ) { return null; }
		imagerotate model = new imagerotate("drawingFrame", _parentFrame, null, null, args, true);
		return (JComponent) model._getView().getComponent("drawingFrame");
	}

	public imagerotate() { this(null, null, null, null, null, false); }
	public imagerotate(String[] args) { this(null, null, null, null, args, true); }
	/**
	 * Order matters here: the simulation's constructor sets _simulation and _view on this model,
	 * and only afterwards is the view read back and the arguments processed.
	 */
	public imagerotate(String viewName, Frame frame, java.net.URL _codebase, org.colos.ejs.library.LauncherApplet applet, String[] args, boolean _autoplay) { 
		__theArguments = args;
		__theApplet = applet;
		NumberFormat _aformat = NumberFormat.getInstance();
		if (_aformat instanceof DecimalFormat) { ((DecimalFormat) _aformat).getDecimalFormatSymbols().setDecimalSeparator('.'); }
		_simulation = new imagerotateSimulation(this, viewName, frame, _codebase, _autoplay);
		_view = (imagerotateView) _simulation.getView();
		_simulation.processArguments(args);
	}

	static {
		__translatorUtil = new TranslatorResourceUtil("users.ntnu.fkh.imagerotate_pkg.imagerotate");
	}

	/**
	 * Page names must match exactly. Toggling the evolution page also resets the solvers, so the
	 * next step restarts from the current fields, and an unknown name only prints a warning.
	 */
	public void _setPageEnabled(String _page, boolean _enabled) {
		boolean _found = false;
		if ("Evol Page".equals(_page)) {
			_found = true;
			_isEnabled_evolution1 = _enabled;
			_resetSolvers();
		}
		if ("FixRel Page".equals(_page)) {
			_found = true;
			_isEnabled_constraints1 = _enabled;
		}
		if (!_found) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
	}
	protected Hashtable<String, EJSODE> _privateOdesList = new Hashtable<String,EJSODE>();
	/**
	 * The catch turns exceptions, such as one from a null name, into null; an unknown name yields
	 * null as well.
	 */
	public EJSODE _getODE (String name) { 
		try { return _privateOdesList.get(name); } 
		catch (Exception exc) { return null; } 
	}
	/**
	 * For an unknown name, get returns null and the call on it throws, which the catch turns into
	 * null.
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String eventName){ 
		try { return _privateOdesList.get(eventName).getEventSolver(); } 
		catch (Exception exc) { return null; } 
	}
	public void _setSolverClass(String eventName, Class<?> theClass) {
		try { 
			_privateOdesList.get(eventName).setSolverClass(theClass);
		} 
		catch (Exception exc) { System.err.println("There is no ODE with this name " + eventName); } 
	}

	public String _externalInitCommand(String exName) { return null;}
	public void _externalSetValues(boolean beforeInit, ExternalApp external) {}
 	public void _externalGetValues(boolean beforeInit, ExternalApp external) {}
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);

	public double t = 0.0;
	public double dt = 0.02;
	public double range = 200;
	/**
	 * These bounds are derived once from range (200 gives -100 to 100) and recomputed only in
	 * _resetModel.
	 */
	public double xmin = -range/2.0;
	public double xmax = range/2.0;
	public double ymin = -range/2.0;
	public double ymax = range/2.0;
	/**
	 * 200/80 = 2.5.
	 */
	public double size = range/80.0;
	public double pi = Math.PI;
	public double stroke = 2.0;
	public int npt = 300;
	public double c;
	public String img0 = "images/8029_4_alenbe01_";
	/**
	 * Starts at image 0 although id is 2; _constraints1 rebuilds it from id.
	 */
	public String img = img0+"0.jpg";
	public int id = 2;
	public double T = 0.8;
	/**
	 * 2π/0.8 ≈ 7.854, so c grows by 2π every T time units. The value is recomputed only on reset
	 * or when the slider is dragged.
	 */
	public double w = 2.0*pi/T;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;

	public void _resetModel() {
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		t = 0.0;
		dt = 0.02;
		range = 200;
		xmin = -range/2.0;
		xmax = range/2.0;
		ymin = -range/2.0;
		ymax = range/2.0;
		size = range/80.0;
		pi = Math.PI;
		stroke = 2.0;
		npt = 300;
		img0 = "images/8029_4_alenbe01_";
		img = img0+"0.jpg";
		id = 2;
		T = 0.8;
		w = 2.0*pi/T;
		// Replacing the instance discards the old solver. The constructor's put overwrites the
		// registry entry, so _initializeSolvers sees only the new ODE.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	public void _initializeSolvers() {
		for (EJSODE ode : _privateOdesList.values()) ode.initializeSolver();
	}

	public void _initializeModel() {
		_initializeSolvers();
	}

	/**
	 * Flags reinitialization for the next step and resets the external handler's initial
	 * conditions.
	 */
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	public void _stepModel() {
		if (_isEnabled_evolution1) _ODEi_evolution1.step();
	}

	public void _updateModel() {
		if (_isEnabled_constraints1) _constraints1();
	}

	/**
	 * The ODE reference is cleared, so _resetModel must run again before any further stepping or
	 * solver reset.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

	/**
	 * Keeps img in step with id; for example, id 2 yields img0 followed by "2.jpg".
	 */
	public void _constraints1() {
		img = img0+id+".jpg";
	}

	double roundOffset;
	/**
	 * Rounds to two decimals, half away from zero: it scales by 100, adds the signed offset, and
	 * the int cast truncates toward zero. Example: 1.234 → 123.9 → 123 → 1.23, and -0.126 → -13.1
	 * → -13 → -0.13. Scaled values beyond the int range clamp at the int limits.
	 */
	public double dvalue(double x){
		if(x>0){
			roundOffset = 0.5;
		}else if(x<0){
			roundOffset = -0.5;
		}else{
			roundOffset = 0.0;
		}
		return (int)(x*100.0+roundOffset)/100.0;
	}

	public void _method_for_playPauseButton_actionOn() {
		_play();
	}
	public void _method_for_playPauseButton_actionOff() {
		_pause();
	}
	public void _method_for_resetButton_action() {
		_reset();
	}
	/**
	 * Recomputes w from the slider's new T; T=0.4 gives w≈15.708, which doubles c's rate.
	 */
	public void _method_for_sliderT_dragaction() {
		w = 2.0*pi/T;
	}
	/**
	 * Cycles id through 0 to 9, wrapping 9 back to 0, and sets img directly so the picture changes
	 * without waiting for _constraints1.
	 */
	public void _method_for_buttonnext_action() {
		id = id+1;
		if(id>9){
			id=0;
		}
		img = img0+id+".jpg";
	}
	/**
	 * With the default id this reads "id=2".
	 */
	public String _method_for_label_text() {
		return "id="+id;
		}
}
