/*
 * Stand-in for the application server (no registry serves it): a small host that reads the
 * application's conf file and serves on 127.0.0.1 at Server.Port. "/Name.po" and "/dir/Name.po"
 * run the presentation object <Server.PresentationPackage>[.dir].Name; when it throws, the
 * ErrorHandler of its package, or else of the nearest parent package, runs with comms.exception
 * set to what was thrown. Any other path is the class-path resource under the presentation
 * package; what is not there answers 404.
 */
package com.lutris.appserver.server;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import com.lutris.appserver.server.httpPresentation.HttpPresentationRequest;
import com.lutris.appserver.server.httpPresentation.HttpPresentationResponse;
import com.lutris.appserver.server.sql.StandardDatabaseManager;
import com.lutris.util.Config;
import com.lutris.util.ConfigException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.enhydra.dods.DODS;

public class Main {

    private final String presentationPackage;

    private Main(String presentationPackage) {
        this.presentationPackage = presentationPackage;
    }

    /** Usage: Main CONF_FILE */
    public static void main(String[] args) throws Exception {
        Config config = Config.load(args[0]);
        HttpServer server = start(config);
        System.out.println("Serving on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    /** Starts serving as the conf says; port 0 takes a free port (read it from the server). */
    public static HttpServer start(Config config) throws ConfigException, IOException {
        // The database the conf names is opened before the first request (a conf without one,
        // as in the host's own tests, serves pages only).
        if (config.containsKey("DatabaseManager.Databases")) {
            DODS.registerDatabaseManager(new StandardDatabaseManager(config.getSection("DatabaseManager")));
        }
        int port = Integer.parseInt(config.getString("Server.Port"));
        Main host = new Main(config.getString("Server.PresentationPackage"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", host::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().normalize().getPath();
            if (path.endsWith(".po")) {
                HttpPresentation po = presentationObject(className(path));
                if (po != null) {
                    HttpPresentationComms comms = new HttpPresentationComms(
                            new HttpPresentationRequest(exchange.getRequestURI().getRawQuery()),
                            new HttpPresentationResponse());
                    run(po, comms);
                    send(exchange, 200, comms.response.getContentType(), comms.response.getContent());
                    return;
                }
            } else if (!path.contains("..") && !path.endsWith("/")) {
                URL resource = Main.class.getClassLoader().getResource(
                        presentationPackage.replace('.', '/') + path);
                if (resource != null && !("file".equals(resource.getProtocol())
                        && new File(resource.toURI()).isDirectory())) {
                    try (InputStream in = resource.openStream()) {
                        send(exchange, 200, URLConnection.guessContentTypeFromName(path), in.readAllBytes());
                    }
                    return;
                }
            }
            send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", e.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** "/dir/Name.po" -> "<presentation package>.dir.Name" */
    private String className(String path) {
        return presentationPackage + "." + path.substring(1, path.length() - ".po".length()).replace('/', '.');
    }

    /** The presentation object of that class, or null when there is none. */
    private static HttpPresentation presentationObject(String className) throws ReflectiveOperationException {
        Class<?> c;
        try {
            c = Class.forName(className, true, Main.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
        return HttpPresentation.class.isAssignableFrom(c)
                ? (HttpPresentation) c.getConstructor().newInstance() : null;
    }

    /** Runs the object; on a throw, the nearest ErrorHandler answers in place of what it wrote. */
    private static void run(HttpPresentation po, HttpPresentationComms comms) throws Exception {
        try {
            po.run(comms);
        } catch (Exception e) {
            comms.exception = e;
            comms.response = new HttpPresentationResponse();
            String pkg = po.getClass().getName();
            HttpPresentation handler = null;
            while (handler == null && pkg.lastIndexOf('.') > 0) {
                pkg = pkg.substring(0, pkg.lastIndexOf('.'));
                handler = presentationObject(pkg + ".ErrorHandler");
            }
            if (handler == null) {
                throw e;
            }
            handler.run(comms);
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] content)
            throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        content = content == null ? new byte[0] : content;
        exchange.sendResponseHeaders(status, content.length == 0 ? -1 : content.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(content);
        }
    }
}
