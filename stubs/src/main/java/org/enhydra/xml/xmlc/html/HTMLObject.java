/*
 * Stand-in for the page-class runtime's HTML page object.
 */
package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObject;

public interface HTMLObject extends XMLObject {
}
