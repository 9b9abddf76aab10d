/*
 * Stand-in for the page-class runtime's factory behind HttpPresentationComms.xmlcFactory: creates
 * a page object through its constructor taking no arguments, which builds its document.
 */
package org.enhydra.xml.xmlc;

public class XMLCFactory {

    public XMLObject create(Class xmlcClass) {
        try {
            return (XMLObject) xmlcClass.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new XMLCRuntimeException("Cannot create " + xmlcClass.getName(), e);
        }
    }
}
