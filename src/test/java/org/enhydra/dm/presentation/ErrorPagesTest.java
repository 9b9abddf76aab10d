/*
 * Tests the Error page and the error handling of the host. Throws lives in a package with no
 * ErrorHandler, so when it throws, the host walks up to the ErrorHandler of the presentation
 * package. The static Throws.message and Throws.cause are state shared between the test and the
 * host thread, and each test sets them before its request. The font colours show which business
 * exception was found in the cause chain.
 */
package org.enhydra.dm.presentation;

import static org.junit.Assert.assertTrue;


import org.enhydra.dm.business.exceptions.ActionNotAllowedException;
import org.enhydra.dm.business.exceptions.ConfigurationException;
import org.enhydra.dm.business.exceptions.DatabaseException;
import org.enhydra.dm.business.exceptions.DesEncryptionException;
import org.enhydra.dm.business.exceptions.DocumentStoreException;
import org.enhydra.dm.business.exceptions.LockException;
import org.enhydra.dm.presentation.throwing.Throws;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** Error and ErrorHandler as the host serves them. */
public class ErrorPagesTest {

	private static HttpServer server;

	@BeforeClass
	public static void startHost() throws Exception {
		// The conf holds no database section, so this host serves pages only.
		server = TestHost.start();
	}

	@AfterClass
	public static void stopHost() {
		server.stop(0);
	}

	private static String get(String path) throws Exception {
		return TestHost.get(server, path);
	}

	@Test
	public void errorPageShowsItsTemplate() throws Exception {
		assertTrue(get("/Error.po").contains("An error occurred while processing your request."));
	}

	@Test
	public void throwingObjectIsAnsweredByTheParentPackagesErrorHandler() throws Exception {
		Throws.message = "Document 7 is gone";
		// With no cause, the page shows only the message and a stack trace that includes the frame
		// of Throws.run.
		Throws.cause = null;
		String page = get("/throwing/Throws.po");
		assertTrue(page, page.contains("<B id=\"ErrorMessage\">Document 7 is gone</B>"));
		assertTrue(page, page.contains("at org.enhydra.dm.presentation.throwing.Throws.run("));
	}

	@Test
	public void fontsAreColouredByTheBusinessCause() throws Exception {
		// Each pair is a cause for the thrown exception and the colour that both fonts must then
		// have.
		Object[][] cases = {
			{ new LockException(), "red" },
			{ new DatabaseException(), "blue" },
			{ new DocumentStoreException(), "green" },
			{ new DesEncryptionException(), "orange" },
			{ new ActionNotAllowedException(), "brown" },
			{ new ConfigurationException(), "darkblue" },
			// the business cause's own cause counts, and lock is checked first
			{ new DatabaseException(new LockException()), "red" },
			// no business cause: the template's colour stays
			{ null, "black" },
		};
		for (Object[] c : cases) {
			// With a null message, the page is expected to print "NULL message", which the last
			// assertion checks.
			Throws.message = null;
			Throws.cause = (Throwable) c[0];
			String page = get("/throwing/Throws.po");
			assertTrue(c[1] + ": " + page, page.contains("<FONT color=\"" + c[1] + "\" id=\"ErrorMessageFont\">"));
			assertTrue(c[1] + ": " + page, page.contains("<FONT color=\"" + c[1] + "\" id=\"StackTraceFont\">"));
			assertTrue(page.contains("NULL message"));
		}
	}
}
