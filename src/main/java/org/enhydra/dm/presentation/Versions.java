/*
 * Builds the version list of one document. findDocument resolves the id parameter first, outside
 * the try, so a missing or unknown id fails before any row is built. Each DocumentVersionDO fills
 * the template's DocumentRow, a clone of which goes in before it, and the sample is removed at the
 * end.
 */
package org.enhydra.dm.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationException;

import org.enhydra.dm.data.DocumentDO;
import org.enhydra.dm.data.DocumentVersionDO;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLTableRowElement;

/**
 * Lists the versions of the document named by the id parameter, one DocumentRow each.
 */
public class Versions implements HttpPresentation {

	public Versions() {
	}

	public void run(HttpPresentationComms comms) throws HttpPresentationException {
		VersionsHTML page = (VersionsHTML) comms.xmlcFactory.create(VersionsHTML.class);
		DocumentDO document = Details.findDocument(comms);
		HTMLTableRowElement sampleRow = page.getElementDocumentRow();
		Node table = sampleRow.getParentNode();

		try {
			DocumentVersionDO[] versions = document.getDocumentVersionDOArray();
			// With no versions the loop is skipped and only the sample row is removed, leaving the
			// table empty.
			for (int i = 0; i < versions.length; i++) {
				page.setTextVersionId(versions[i].get_Handle());
				page.setTextVersionNumber(Details.text(versions[i].getVERSIONNUMBER()));
				page.setTextVersionDate(Details.text(versions[i].getVERSIONDATE()));
				// Name and id come from the parent document and repeat on every row. Number, date,
				// size and modification date come from the version, with null shown as empty.
				page.setTextDocumentName(document.getNAME());
				page.setTextDocumentSize(Details.text(versions[i].getSIZE()));
				page.setTextDocumentLastModifiedDate(Details.text(versions[i].getLASTMODIFIEDDATE()));
				page.setTextDocumentId(document.get_Handle());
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
