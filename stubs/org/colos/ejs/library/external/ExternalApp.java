// Stand-in for the EJS runtime (org.colos.ejs.library), which no registry serves: a link to an
// external application. Such links are not rebuilt; the program only names the type in its hooks.
package org.colos.ejs.library.external;

public interface ExternalApp {
}
