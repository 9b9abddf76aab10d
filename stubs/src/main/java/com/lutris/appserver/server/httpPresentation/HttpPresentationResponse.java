/*
 * Stand-in for the application server's response: holds what the presentation object wrote, which
 * the host sends once run returns.
 */
package com.lutris.appserver.server.httpPresentation;

import java.io.ByteArrayOutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.enhydra.xml.xmlc.XMLObject;
import org.w3c.dom.DocumentType;

public class HttpPresentationResponse {

    private String contentType;
    private byte[] content;

    /** Writes the page's document as HTML in the page's encoding, typed with its MIME type. */
    public void writeDOM(XMLObject page) throws HttpPresentationException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "html");
            transformer.setOutputProperty(OutputKeys.ENCODING, page.getEncoding());
            // The template's document type is kept, as it sets how the browser renders the page.
            DocumentType doctype = page.getDocument().getDoctype();
            if (doctype != null && doctype.getPublicId() != null) {
                transformer.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, doctype.getPublicId());
            }
            if (doctype != null && doctype.getSystemId() != null) {
                transformer.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, doctype.getSystemId());
            }
            transformer.transform(new DOMSource(page.getDocument()), new StreamResult(out));
        } catch (TransformerException e) {
            throw new HttpPresentationException("Cannot write the page", e);
        }
        contentType = page.getMIMEType() + "; charset=" + page.getEncoding();
        content = out.toByteArray();
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }
}
