// Stand-in for the OSP resource loader: finds a file by its name alone or after each search path, on the
// class path, then as a file, then as a URL.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.ImageIcon;

public class ResourceLoader {
	private static final Set<String> searchPaths = new LinkedHashSet<>();

	public static void addSearchPath(String path) { searchPaths.add(path); }
	public static void addAppletSearchPath(String path) { searchPaths.add(path); }

	public static URL getResource(String name) {
		List<String> candidates = new ArrayList<>();
		candidates.add(name);
		for (String path : searchPaths) candidates.add(path + name);
		for (String candidate : candidates) {
			URL url = ResourceLoader.class.getClassLoader().getResource(candidate.replaceFirst("^/", ""));
			if (url != null) return url;
			try {
				if (new File(candidate).isFile()) return new File(candidate).toURI().toURL();
				url = new URL(candidate);
				url.openStream().close();
				return url;
			}
			catch (IOException exc) {}
		}
		return null;
	}

	public static ImageIcon getIcon(String name) {
		URL url = getResource(name);
		return url == null ? null : new ImageIcon(url);
	}
}
