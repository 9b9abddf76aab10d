/*
 * Builds the document list page. It queries DocumentDO rows with DELETEDDATE queried as null,
 * fills the template's DocumentRow once per row and inserts a deep clone of it. It then drops the
 * original row and writes the DOM. A data-layer failure is rethrown through Details.failure before
 * anything is written.
 */
package org.enhydra.dm.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import org.enhydra.dm.data.DocumentDO;
import org.enhydra.dm.data.DocumentQuery;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Lists every stored document that is not deleted, one DocumentRow each, with links to its
 * details and versions.
 */
public class Manager implements HttpPresentation {

	public Manager() {
	}

	public void run(HttpPresentationComms comms) throws HttpPresentationException {
		ManagerHTML page = (ManagerHTML) comms.xmlcFactory.create(ManagerHTML.class);
		HTMLTableRowElement sampleRow = page.getElementDocumentRow();
		Node table = sampleRow.getParentNode();

		try {
			DocumentQuery query = new DocumentQuery();
			query.setQueryDELETEDDATE(null);
			DocumentDO[] documents = query.getDOArray();
			// Each pass rewrites the sample row's texts and links, then clones it. The clones keep
			// that pass's values and go before the sample, so rows appear in query order.
			for (int i = 0; i < documents.length; i++) {
				String id = documents[i].get_Handle();
				page.setTextDocumentName(documents[i].getNAME());
				page.setTextDocumentSize(Details.text(documents[i].getSIZE()));
				page.setTextDocumentLastModifiedDate(Details.text(documents[i].getLASTMODIFIEDDATE()));
				page.setTextDocumentId(id);
				// Both links carry the document handle as the id parameter, which
				// Details.findDocument turns back into the document.
				page.getElementDocumentDetailLink().setHref("Details.po?" + Details.ID + "=" + id);
				page.getElementVersionsLink().setHref("Versions.po?" + Details.ID + "=" + id);
				table.insertBefore(sampleRow.cloneNode(true), sampleRow);
			}
		} catch (Exception e) {
			throw Details.failure(e);
		}
		// The template's sample row only served as the pattern of the filled rows.
		table.removeChild(sampleRow);

		comms.response.writeDOM(page);
	}
}
