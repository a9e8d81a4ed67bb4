// Stand-in for a browser: shows an applet in a frame, with the class folder as its code base and
// name=value arguments as its parameters; closing the frame stops the applet.
package host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

@SuppressWarnings({"deprecation", "removal"})
public class AppletHost implements AppletStub {
	private final Map<String, String> parameters = new HashMap<>();

	public AppletHost(String... parameters) {
		for (String parameter : parameters) {
			String[] pair = parameter.split("=", 2);
			this.parameters.put(pair[0], pair[1]);
		}
	}

	/** Arguments: the applet's class, then its parameters. */
	public static void main(String[] args) throws Exception {
		Applet applet = (Applet) Class.forName(args[0]).getDeclaredConstructor().newInstance();
		show(applet, Arrays.copyOfRange(args, 1, args.length));
	}

	public static JFrame show(Applet applet, String... parameters) {
		JFrame frame = new JFrame(applet.getClass().getSimpleName());
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) { applet.stop(); }
		});
		applet.setStub(new AppletHost(parameters));
		frame.add(applet);
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
		return frame;
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return getCodeBase(); }
	public URL getCodeBase() { return AppletHost.class.getProtectionDomain().getCodeSource().getLocation(); }
	public String getParameter(String name) { return parameters.get(name); }
	public AppletContext getAppletContext() { return null; }
	public void appletResize(int width, int height) {}
}
