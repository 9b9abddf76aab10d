/*
 * Stand-in for the page-class runtime's HTML DOM factory, named by the page classes.
 */
package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.xmlc.dom.XMLCDomFactory;

public class LazyHTMLDomFactory implements XMLCDomFactory {
}
