package org.enhydra.dm.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import java.math.BigDecimal;

import org.enhydra.dm.business.exceptions.DatabaseException;
import org.enhydra.dm.data.DocumentDO;

/**
 * Shows the columns of the document named by the id parameter.
 */
public class Details implements HttpPresentation {

	/**
	 * Name of the request parameter that carries a document's id.
	 */
	static final String ID = "id";

	public Details() {
	}

	public void run(HttpPresentationComms comms) throws HttpPresentationException {
		// The page is created before the lookup, so a bad id throws before anything is written.
		DetailsHTML page = (DetailsHTML) comms.xmlcFactory.create(DetailsHTML.class);
		DocumentDO document = findDocument(comms);

		// Every getter and setter runs inside the try, so any data-layer exception is rethrown
		// through failure.
		try {
			page.setTextDocumentNameValueLabel(document.getNAME());
			page.setTextDocumentIdValueLabel(document.get_Handle());
			page.setTextFilePathValueLabel(document.getFILEPATH());
			page.setTextSizeValueLabel(text(document.getSIZE()));
			page.setTextMimeTypeValueLabel(document.getMIMETYPE());
			page.setTextCreatedByValueLabel(document.getCREATEDBY());
			page.setTextCreatedDateValueLabel(text(document.getCREATEDDATE()));
			page.setTextLastModifiedByValueLabel(document.getLASTMODIFIEDBY());
			page.setTextLastModifiedDateValueLabel(text(document.getLASTMODIFIEDDATE()));
			page.setTextDeletedByValueLabel(document.getDELETEDBY());
			page.setTextDeletedDateValueLabel(text(document.getDELETEDDATE()));
			page.setTextLockedByValueLabel(document.getLOCKEDBY());
			page.setTextCheckedOutByValueLabel(document.getCHECKEDOUTBY());
			page.setTextCuttentVersionNumberValueLabel(text(document.getCURRENTVERSIONNUMBER()));
			page.getElementArchivrdValue().setChecked(document.getARCHIVED());
			page.getElementAutovrsionableValue().setChecked(document.getAUTOVERSIONABLE());
			page.getElementTemplateValue().setChecked(document.getISTEMPLATE());
			// With no template the name label keeps whatever text the template already has.
			if (null != document.getTEMPLATEREF()) {
				page.setTextTemplateNameValueLabel(document.getTEMPLATEREF().getNAME());
			}
		} catch (Exception e) {
			throw failure(e);
		}
		// This is reached only when every field was filled without error.
		page.getElementBackLink().setHref("Manager.po");

		comms.response.writeDOM(page);
	}

	/**
	 * The document named by the request's id parameter. A missing or unknown id is thrown as a
	 * DatabaseException, as is any failure of the data layer.
	 */
	static DocumentDO findDocument(HttpPresentationComms comms) throws HttpPresentationException {
		String id = comms.request.getParameter(ID);
		DocumentDO document;

		try {
			// A null id skips the lookup and fails below as "No document with id null". A
			// non-numeric id makes new BigDecimal throw, and failure wraps that.
			document = (null == id) ? null : DocumentDO.createExisting(new BigDecimal(id));
		} catch (Exception e) {
			throw failure(e);
		}
		if (null == document) {
			throw failure(new DatabaseException("No document with id " + id));
		}
		return document;
	}

	/**
	 * Wraps a failure for the ErrorHandler, which colours it by its DatabaseException cause.
	 */
	static HttpPresentationException failure(Exception e) {
		// A DatabaseException is passed through as is, so it is never wrapped twice. Any other
		// exception becomes its cause, and the message may be null when the original has none.
		DatabaseException cause = (e instanceof DatabaseException)
				? (DatabaseException) e : new DatabaseException(e.getMessage(), e);
		return new HttpPresentationException(cause.getMessage(), cause);
	}

	/**
	 * A value's text; an unset value shows nothing.
	 */
	static String text(Object value) {
		// For example, a null SIZE shows as an empty label rather than "null".
		return (null == value) ? "" : value.toString();
	}
}
