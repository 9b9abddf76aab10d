/*
 * Stand-in for the page-class runtime's DOM factory type. The page classes only hold one; their
 * documents come from the DocumentLoader.
 */
package org.enhydra.xml.xmlc.dom;

public interface XMLCDomFactory {
}
