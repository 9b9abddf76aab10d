package org.enhydra.dm.presentation;

import static org.junit.Assert.assertEquals;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.lutris.appserver.server.Main;
import com.lutris.util.Config;
import com.sun.net.httpserver.HttpServer;

/** The host as the program starts it, on a free port of 127.0.0.1, for the page tests. */
final class TestHost {

	private TestHost() {
	}

	static HttpServer start() throws Exception {
		Map<String, String> conf = new HashMap<String, String>();
		// Port 0 takes a free port; get reads the actual one from the server.
		conf.put("Server.Port", "0");
		conf.put("Server.PresentationPackage", "org.enhydra.dm.presentation");
		// The conf has no DatabaseManager entries, so the host registers no database of its own.
		return Main.start(new Config(conf));
	}

	/** What the host answers to a GET of path, which must be 200. */
	static String get(HttpServer server, String path) throws Exception {
		URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
		HttpURLConnection connection = (HttpURLConnection) url.openConnection();
		// Any status other than 200 fails with the path as the message.
		assertEquals(path, 200, connection.getResponseCode());
		try (InputStream in = connection.getInputStream()) {
			// ISO-8859-1 turns every byte into one char, so no byte is lost or replaced.
			return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
		}
	}
}
