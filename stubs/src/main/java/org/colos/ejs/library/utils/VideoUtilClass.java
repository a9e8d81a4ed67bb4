// Stand-in for the EJS video capture tool: there is nothing to capture here.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
