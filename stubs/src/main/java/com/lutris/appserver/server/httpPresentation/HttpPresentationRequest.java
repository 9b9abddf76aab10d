/*
 * Stand-in for the application server's request: the query parameters of the request URL.
 */
package com.lutris.appserver.server.httpPresentation;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpPresentationRequest {

    private final Map<String, String> parameters = new HashMap<String, String>();

    /** Takes the raw query string of the URL; null when there is none. */
    public HttpPresentationRequest(String query) {
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                parameters.putIfAbsent(URLDecoder.decode(name, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** The first value of the named parameter, or null. */
    public String getParameter(String name) {
        return parameters.get(name);
    }
}
