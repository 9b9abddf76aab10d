/*
 * Tests that each page and dialog class builds from its template, that every element getter finds
 * its element, and that the running host serves each dialog template unchanged. Every class needs
 * a public no-argument constructor. The dialog classes also expose XMLC_SOURCE_FILE, a class-path
 * resource path that is turned into a request path under the presentation package.
 */
package org.enhydra.dm.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import org.enhydra.dm.presentation.tiny_mce.plugins.table.cellHTML;
import org.enhydra.dm.presentation.tiny_mce.plugins.table.rowHTML;
import org.enhydra.dm.presentation.tiny_mce.plugins.table.tableHTML;
import org.enhydra.dm.presentation.tiny_mce.themes.advanced.aboutHTML;
import org.enhydra.dm.presentation.tiny_mce.themes.advanced.charmapHTML;
import org.enhydra.dm.presentation.tiny_mce.themes.advanced.color_pickerHTML;
import org.enhydra.dm.presentation.tiny_mce.themes.advanced.imageHTML;
import org.enhydra.dm.presentation.tiny_mce.themes.advanced.linkHTML;
import org.enhydra.dm.presentation.tiny_mce.themes.advanced.source_editorHTML;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class PageTemplatesTest {

	/**
	 * Dialog classes are used by both tests; only they are checked against the served templates.
	 */
	private static final Class<?>[] DIALOGS = {
		aboutHTML.class, charmapHTML.class, color_pickerHTML.class, imageHTML.class,
		linkHTML.class, source_editorHTML.class, tableHTML.class, rowHTML.class, cellHTML.class };

	private static final Class<?>[] PAGES = { ManagerHTML.class, DetailsHTML.class, VersionsHTML.class };

	/** Each page class builds from its template and every getElement... finds its element. */
	@Test
	public void everyPageClassBindsEveryElement() throws Exception {
		for (Class<?>[] group : new Class<?>[][] { PAGES, DIALOGS }) {
			for (Class<?> c : group) {
				Object page = c.getConstructor().newInstance();
				for (Method m : c.getMethods()) {
					// Only public no-argument getters whose names start with getElement are
					// called, and each one must return a non-null element.
					if (m.getName().startsWith("getElement") && m.getParameterCount() == 0) {
						assertNotNull(c.getSimpleName() + "." + m.getName(), m.invoke(page));
					}
				}
			}
		}
	}

	/** The running host serves each dialog template at its path under the presentation package. */
	@Test
	public void dialogTemplatesAreServed() throws Exception {
		HttpServer server = TestHost.start();
		try {
			String prefix = "org/enhydra/dm/presentation";
			for (Class<?> c : DIALOGS) {
				// The static field holds the template's resource path under the presentation
				// package.
				String template = (String) c.getField("XMLC_SOURCE_FILE").get(null);
				// Removing the package prefix gives the request path, e.g.
				// "org/enhydra/dm/presentation/x/a.html" becomes "/x/a.html", and the host adds
				// the package path back when it looks up the resource.
				String path = template.substring(prefix.length());
				try (InputStream file = c.getClassLoader().getResourceAsStream(template)) {
					// ISO-8859-1 maps each byte to one char on both sides, so the file and the
					// response are compared byte for byte.
					assertEquals(path, new String(file.readAllBytes(), StandardCharsets.ISO_8859_1),
							TestHost.get(server, path));
				}
			}
		} finally {
			// The server is stopped in finally, so a failed assertion does not leave it running.
			server.stop(0);
		}
	}
}
