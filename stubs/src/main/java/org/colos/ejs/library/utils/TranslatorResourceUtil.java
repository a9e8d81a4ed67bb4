// Stand-in for the EJS translator: looks a text up in the program's resource bundle, else keeps the default.
package org.colos.ejs.library.utils;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
	private final String bundleName;

	public TranslatorResourceUtil(String bundleName) { this.bundleName = bundleName; }

	public String getString(String key, String defaultValue) {
		try { return ResourceBundle.getBundle(bundleName).getString(key); }
		catch (MissingResourceException exc) { return defaultValue; }
	}
}
