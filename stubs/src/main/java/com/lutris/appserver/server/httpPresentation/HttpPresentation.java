/*
 * Stand-in for the application server's presentation object: the class that answers a Name.po
 * request.
 */
package com.lutris.appserver.server.httpPresentation;

public interface HttpPresentation {

    void run(HttpPresentationComms comms) throws HttpPresentationException;
}
