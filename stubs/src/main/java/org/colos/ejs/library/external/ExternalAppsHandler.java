// Stand-in for the EJS handler of external programs: none is connected, so there is nothing to reset.
package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

public class ExternalAppsHandler {
	public ExternalAppsHandler(Model model) {}

	public void resetIC() {}
}
