/*
 * Stand-in for the application server's per-request object handed to a presentation object: the
 * request, the response, the page-object factory and, for an ErrorHandler, what was thrown.
 */
package com.lutris.appserver.server.httpPresentation;

import org.enhydra.xml.xmlc.XMLCFactory;

public class HttpPresentationComms {

    public HttpPresentationRequest request;
    public HttpPresentationResponse response;
    public Throwable exception;
    public XMLCFactory xmlcFactory = new XMLCFactory();

    public HttpPresentationComms(HttpPresentationRequest request, HttpPresentationResponse response) {
        this.request = request;
        this.response = response;
    }
}
