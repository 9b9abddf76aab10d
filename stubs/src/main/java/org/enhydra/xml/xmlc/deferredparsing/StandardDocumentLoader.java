/*
 * Stand-in for the page-class runtime's standard document loader: parses the template named by
 * the page class's XMLC_SOURCE_FILE, read from the class path, into an HTML DOM document each time
 * a page is built.
 */
package org.enhydra.xml.xmlc.deferredparsing;

import java.io.InputStream;

import org.apache.html.dom.HTMLDocumentImpl;
import org.cyberneko.html.parsers.DOMParser;
import org.enhydra.xml.xmlc.XMLCRuntimeException;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class StandardDocumentLoader implements DocumentLoader {

    private static final StandardDocumentLoader instance = new StandardDocumentLoader();

    public static DocumentLoader getInstance() {
        return instance;
    }

    public Document getDocument(Class xmlcClass) {
        String source;
        try {
            source = (String) xmlcClass.getField("XMLC_SOURCE_FILE").get(null);
        } catch (ReflectiveOperationException e) {
            throw new XMLCRuntimeException("No XMLC_SOURCE_FILE in " + xmlcClass.getName(), e);
        }
        InputStream in = xmlcClass.getClassLoader().getResourceAsStream(source);
        if (in == null) {
            throw new XMLCRuntimeException("Template not found: " + source);
        }
        try (in) {
            DOMParser parser = new DOMParser();
            // Elements become the HTML element types of the Xerces HTML DOM (created by upper-case
            // name, without namespaces), whose getElementById reads the id attributes.
            parser.setProperty("http://apache.org/xml/properties/dom/document-class-name",
                    HTMLDocumentImpl.class.getName());
            parser.setFeature("http://xml.org/sax/features/namespaces", false);
            parser.parse(new InputSource(in));
            return parser.getDocument();
        } catch (Exception e) {
            throw new XMLCRuntimeException("Cannot parse " + source, e);
        }
    }
}
