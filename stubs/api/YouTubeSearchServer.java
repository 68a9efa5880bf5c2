// Stand-in for the YouTube Data API v3 search server, which can't be reached here: a small HTTP
// server on 127.0.0.1 that answers GET /youtube/v3/search from a catalog file (a video id and its
// title a line) with the videos whose titles hold every word of q, maxResults at a time from
// pageToken. It ignores key. Its start also sends every https request of the JVM to it, so the
// app's URLs stay as written and no test leaves the machine (thumbnails get a 404).
package com.belvaZa.AllvideoDownloader;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeSearchServer {
	private static final String PORT = "youtube.api.port";

	public static void start(String catalog) throws Exception {
		List<String> rows = Files.readAllLines(Paths.get(catalog));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/youtube/v3/search", exchange -> {
			Map<String, String> query = new HashMap<>();
			for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
				String[] kv = pair.split("=", 2);
				query.put(kv[0], URLDecoder.decode(kv.length > 1 ? kv[1] : "", "UTF-8"));
			}
			List<String> found = new ArrayList<>();
			for (String row : rows) {
				boolean all = true;
				for (String word : query.getOrDefault("q", "").toLowerCase().split("\\s+")) {
					all &= row.substring(row.indexOf(' ') + 1).toLowerCase().contains(word);
				}
				if (all) {
					found.add(row);
				}
			}
			try {
				int max = Integer.parseInt(query.getOrDefault("maxResults", "5"));
				int from = Integer.parseInt(query.getOrDefault("pageToken", "0"));
				JSONObject answer = new JSONObject();
				JSONArray items = new JSONArray();
				for (String row : found.subList(from, Math.min(from + max, found.size()))) {
					String id = row.substring(0, row.indexOf(' '));
					JSONObject thumbnail = new JSONObject().put("url", "https://i.ytimg.com/vi/" + id + "/default.jpg");
					items.put(new JSONObject().put("id", new JSONObject().put("kind", "youtube#video").put("videoId", id))
							.put("snippet", new JSONObject().put("title", row.substring(id.length() + 1))
									.put("thumbnails", new JSONObject().put("default", thumbnail))));
				}
				if (from + max < found.size()) {
					answer.put("nextPageToken", String.valueOf(from + max));
				}
				if (from > 0) {
					answer.put("prevPageToken", String.valueOf(Math.max(0, from - max)));
				}
				byte[] body = answer.put("items", items).toString().getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				exchange.getResponseBody().write(body);
			} catch (Exception e) {
				exchange.sendResponseHeaders(500, -1);
			}
			exchange.close();
		});
		server.start();
		// The factory can be set once a JVM, and Robolectric reloads this class in each sandbox:
		// the handler reads the newest server's port from a System property.
		if (System.getProperty(PORT) == null) {
			URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
				@Override
				protected URLConnection openConnection(URL url) throws java.io.IOException {
					return new URL("http://127.0.0.1:" + System.getProperty(PORT) + url.getFile()).openConnection();
				}
			});
		}
		System.setProperty(PORT, String.valueOf(server.getAddress().getPort()));
	}
}
