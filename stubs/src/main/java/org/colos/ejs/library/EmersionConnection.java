// Stand-in for the eMersion server connection: keeps the applet's eMersionURL and connects to nothing.
package org.colos.ejs.library;

public class EmersionConnection {
	final String url;

	public EmersionConnection(LauncherApplet applet, Simulation simulation) {
		url = applet.getParameter("eMersionURL");
	}
}
