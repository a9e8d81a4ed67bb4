// Stand-in for the EJS locale item: "default" or an ISO language code, equal items for equal locales.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
	private final Locale locale;

	private LocaleItem(Locale locale) { this.locale = locale; }

	public static LocaleItem getLocaleItem(String language) {
		if ("default".equals(language)) return new LocaleItem(Locale.ROOT);
		if (!Arrays.asList(Locale.getISOLanguages()).contains(language)) return null;
		return new LocaleItem(new Locale(language));
	}

	public boolean isDefaultItem() { return locale.equals(Locale.ROOT); }
	public boolean equals(Object other) { return other instanceof LocaleItem && ((LocaleItem) other).locale.equals(locale); }
	public int hashCode() { return locale.hashCode(); }
}
