package org.enhydra.dm.presentation.throwing;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

/**
 * Test-only presentation object, in a package without an ErrorHandler: throws with the message
 * and cause the test sets.
 */
public class Throws implements HttpPresentation {

	/**
	 * Static, because the host builds a new instance for each request; tests set both fields
	 * before every request.
	 */
	public static String message;
	public static Throwable cause;

	public void run(HttpPresentationComms comms) throws HttpPresentationException {
		// A null message or cause is passed on as is.
		throw new HttpPresentationException(message, cause);
	}
}
