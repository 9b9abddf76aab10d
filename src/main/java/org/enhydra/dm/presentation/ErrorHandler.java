/*
 * Fills the error page from the exception the server placed in comms, and writes the page as the
 * response. When that exception's cause is a BaseException, the message and stack trace are
 * coloured by the first matching type, tested on the cause and on the cause's own cause. The stack
 * trace goes to standard error and into the page, and a null message is shown as a fixed
 * placeholder. With no exception, the page is written as loaded.
 */
package org.enhydra.dm.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.enhydra.dm.api.exceptions.BaseException;
import org.enhydra.dm.business.exceptions.ActionNotAllowedException;
import org.enhydra.dm.business.exceptions.ConfigurationException;
import org.enhydra.dm.business.exceptions.DatabaseException;
import org.enhydra.dm.business.exceptions.DesEncryptionException;
import org.enhydra.dm.business.exceptions.DocumentStoreException;
import org.enhydra.dm.business.exceptions.LockException;

public class ErrorHandler implements HttpPresentation {

	/**
	 * Set at the start of each run and read by setErrorMessageTypeColor, so the helper works only
	 * after run has created the page.
	 */
	ErrorHandlerHTML page;

	public ErrorHandler() {

	}

	public void run(HttpPresentationComms comms) throws HttpPresentationException {
		StringWriter stringWriter;
		String message;
		BaseException busEx;

		page = (ErrorHandlerHTML) comms.xmlcFactory.create(ErrorHandlerHTML.class);

		if (null != comms.exception) {
			// Only the direct cause is tested for BaseException. The branch order settles
			// overlaps, so a LockException wrapping a DatabaseException is red, and a cause
			// matching none of the six branches keeps the page's own colours.
			if (comms.exception.getCause() instanceof BaseException) {
				busEx = (BaseException)comms.exception.getCause();
						
				if ((busEx instanceof LockException) || (busEx.getCause() instanceof LockException)) {
					setErrorMessageTypeColor("red", LockException.class.getName());
				} else if ((busEx instanceof DatabaseException) || (busEx.getCause() instanceof DatabaseException)) {
					setErrorMessageTypeColor("blue", DatabaseException.class.getName());
				} else if ((busEx instanceof DocumentStoreException) || (busEx.getCause() instanceof DocumentStoreException)) {
					setErrorMessageTypeColor("green", DocumentStoreException.class.getName());
				} else if ((busEx instanceof DesEncryptionException) || (busEx.getCause() instanceof DesEncryptionException)) {
					setErrorMessageTypeColor("orange", DesEncryptionException.class.getName());
				} else if ((busEx instanceof ActionNotAllowedException) || (busEx.getCause() instanceof ActionNotAllowedException)) {
					setErrorMessageTypeColor("brown", ActionNotAllowedException.class.getName());
				} else if ((busEx instanceof ConfigurationException) || (busEx.getCause() instanceof ConfigurationException)) {
					setErrorMessageTypeColor("darkblue", ConfigurationException.class.getName());
				} 
			}
			
			stringWriter = new StringWriter();
			comms.exception.printStackTrace();
			// Printed twice: once to standard error, and once into the StringWriter whose text
			// becomes the page's stack trace.
			comms.exception.printStackTrace(new PrintWriter(stringWriter));

			page.setTextStackTrace(stringWriter.toString());

			message = comms.exception.getMessage();
			if (null == message) {
				message = "NULL message";
			}
			page.setTextErrorMessage(message);
		}

		comms.response.writeDOM(page);
	}

	private void setErrorMessageTypeColor(String color, String type) {

		// Applies the same colour to both font elements. Each must be bound in the page, or
		// setColor would be called on null.
		page.getElementErrorMessageFont().setColor(color);
		page.getElementStackTraceFont().setColor(color);
	}
}
