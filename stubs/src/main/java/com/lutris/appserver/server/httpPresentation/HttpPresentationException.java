/*
 * Stand-in for the application server's exception thrown by presentation objects.
 */
package com.lutris.appserver.server.httpPresentation;

public class HttpPresentationException extends Exception {

    public HttpPresentationException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
