// Stand-in for the EJS connection to an external program.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
