/*
 * Stand-in for the page-class runtime's page object: a node (page classes return copies of
 * themselves from cloneNode) holding its document, with the MIME type and encoding it is written
 * in.
 */
package org.enhydra.xml.xmlc;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public interface XMLObject extends Node {

    Document getDocument();

    String getMIMEType();

    String getEncoding();
}
