// Stand-in for the EJS page description: a page's title and description in one language.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
	private final LocaleItem localeItem;
	final String title, description;

	public HtmlPageInfo(LocaleItem localeItem, String title, String description) {
		this.localeItem = localeItem;
		this.title = title;
		this.description = description;
	}

	public LocaleItem getLocaleItem() { return localeItem; }
}
