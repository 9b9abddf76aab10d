/*
 * Stand-in for the page-class runtime's unchecked exception (no registry serves the runtime).
 */
package org.enhydra.xml.xmlc;

public class XMLCRuntimeException extends RuntimeException {

    public XMLCRuntimeException(String msg) {
        super(msg);
    }

    public XMLCRuntimeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
