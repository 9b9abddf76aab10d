/*
 * Creates the ErrorHTML page through the request's XMLC factory and writes its DOM as the whole
 * response, reading nothing from the request.
 */
package org.enhydra.dm.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

public class Error implements HttpPresentation {

	public Error() {
	}

	public void run(HttpPresentationComms comms) throws HttpPresentationException {
		ErrorHTML page = (ErrorHTML) comms.xmlcFactory.create(ErrorHTML.class);
		comms.response.writeDOM(page);
	}
}
