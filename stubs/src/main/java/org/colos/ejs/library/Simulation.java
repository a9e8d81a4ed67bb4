// Stand-in for the EJS simulation: runs the model's steps on a Swing timer and keeps the view up to date.
package org.colos.ejs.library;

import java.net.URL;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

public class Simulation {
	public VideoUtilClass videoUtil;
	public EmersionConnection eMersion;
	private Model model;
	private View view;
	private Timer timer;
	private int stepsPerDisplay = 1;
	private boolean underEjs, autoplay;
	private URL codebase;
	private LocaleItem localeItem = LocaleItem.getLocaleItem("default");

	// No message bundle ships here: the key is the message.
	public static String getEjsString(String key) { return key; }
	// This library needs no configuration folder.
	public static void setPathToLibrary(String path) {}

	public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
	public void setCodebase(URL codebase) { this.codebase = codebase; }
	public void setModel(Model model) { this.model = model; }
	public Model getModel() { return model; }
	public void setView(View view) { this.view = view; }
	public View getView() { return view; }
	public void setFPS(int fps) { timer = new Timer(1000 / fps, e -> step()); }
	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }
	// The options that this program knows are read by the model's _common_initialization.
	public void processArguments(String[] args) {}

	public void reset() {
		pause();
		model._resetModel();
		initialize();
		if (autoplay) play();
	}

	public void initialize() {
		model._initializeModel();
		update();
	}

	public void play() {
		timer.start();
		view.update();
	}

	public void pause() {
		timer.stop();
		view.update();
	}
	public boolean isPaused() { return timer == null || !timer.isRunning(); }

	public void step() {
		for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
		update();
	}

	public void update() {
		model._updateModel();
		view.update();
	}

	public void onExit() {
		pause();
		model._freeMemory();
	}

	public LocaleItem getLocaleItem() { return localeItem; }

	public void setLocaleItem(LocaleItem item, boolean notify) {
		localeItem = item;
		setViewLocale();
	}

	protected void setViewLocale() {}

	public String translateString(String key, String defaultValue) {
		return Model.__translatorUtil.getString(key, defaultValue);
	}

	public LauncherApplet initEmersion() { return model._getApplet(); }
}
