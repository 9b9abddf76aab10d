/*
 * Stand-in for the page-class runtime's document loader: gives a page class its document.
 */
package org.enhydra.xml.xmlc.deferredparsing;

import org.w3c.dom.Document;

public interface DocumentLoader {

    Document getDocument(Class xmlcClass);
}
