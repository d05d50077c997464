// Stand-in for the ad server that main.ADNetworkLoad asks; it is not that server. Serves, on this
// machine's loopback, the delivery request (zoneid and n) and the banner picture (stubs/banner.png,
// a blank placeholder). The game reaches it as its HTTP proxy (http.proxyHost / http.proxyPort).
// Start from the project folder: java stubs/AdServer.java [port, default 8080]
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class AdServer implements HttpHandler {

	static final String SITE = "http://www.ads.example/openx-server/www/";

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/openx-server/www/", new AdServer());
		server.start();
		System.out.println("ad server stand-in on 127.0.0.1:" + port);
	}

	public void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		String zone = param(ex.getRequestURI().getRawQuery(), "zoneid");
		String n = param(ex.getRequestURI().getRawQuery(), "n");
		byte[] body;
		String type;
		if (path.endsWith("/delivery/afr.php") && zone != null && n != null) {
			// The click link comes first, the banner second, each in single quotes
			body = ("<a href='" + SITE + "delivery/ck.php?zoneid=" + zone + "&n=" + n
					+ "' target='_blank'><img src='" + SITE + "images/banner.png?zoneid=" + zone
					+ "' border='0' /></a>").getBytes("ISO-8859-1");
			type = "text/html";
		} else if (path.endsWith("/images/banner.png")) {
			body = Files.readAllBytes(new File("stubs/banner.png").toPath());
			type = "image/png";
		} else {
			ex.sendResponseHeaders(404, -1);
			ex.close();
			return;
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(200, body.length);
		OutputStream out = ex.getResponseBody();
		out.write(body);
		out.close();
	}

	static String param(String query, String name) {
		if (query == null)
			return null;
		String[] pairs = query.split("&");
		for (int i = 0; i < pairs.length; i++)
			if (pairs[i].startsWith(name + "="))
				return pairs[i].substring(name.length() + 1);
		return null;
	}
}
