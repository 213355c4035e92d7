// Stand-in for the comics site, which can't be had here: the JDK's HTTP server on loopback serves
// its search API, each series' page data and each chapter's reader answer from a JSON data file.
package stub;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.HttpUrl;

/**
 * Routes each request by its first path segment: "api" runs the search, "serie/<slug>" answers the
 * series' page data, and "serie/<slug>/<number>" answers that chapter's pages; anything unmatched
 * gets 404 with the body "null". The search sorts matches ascending by "fecha" or by the chosen
 * "vistas" count, then reverses them so the largest come first, and serves PAGE_SIZE of them per
 * 1-based page.
 */
public final class Site {
	static final int PAGE_SIZE = 3;

	// Starts the site on a free loopback port.
	public static HttpServer start(Path data) throws IOException {
		JsonArray catalogue = JsonElementKt.getJsonArray(Json.Default.parseToJsonElement(Files.readString(data)));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			HttpUrl url = HttpUrl.get("http://localhost" + exchange.getRequestURI());
			List<String> path = url.pathSegments();
			JsonElement answer = path.get(0).equals("api") ? search(catalogue, url) : null;
			for (JsonElement series : catalogue) {
				if (path.get(0).equals("serie") && path.get(1).equals(text(series, "slug"))) {
					answer = path.size() == 2 ? object("props", object("serie", series)) : reader(series, path.get(2));
				}
			}
			byte[] body = String.valueOf(answer).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server;
	}

	// Keeps the series that match the query and every filter, in the sort's order, one page of them.
	private static JsonElement search(JsonArray catalogue, HttpUrl url) {
		String query = url.queryParameter("q").toLowerCase();
		String type = url.queryParameter("type");
		String format = url.queryParameter("format");
		String sort = url.queryParameter("sort");
		List<JsonElement> found = new ArrayList<>();
		for (JsonElement series : catalogue) {
			if (text(series, "titulo").toLowerCase().contains(query)
					&& (type.isEmpty() || type.equals(text(series, "tipo")))
					&& (format.equals("both") || format.equals(text(series, "formato")))
					&& strings(series, "generos").containsAll(url.queryParameterValues("genres"))) {
				found.add(series);
			}
		}
		found.sort(sort.equals("latest") ? Comparator.comparing(series -> text(series, "fecha"))
				: Comparator.comparingLong(series -> Long.parseLong(text(field(series, "vistas"),
						sort.substring("popular_".length())))));
		int from = (Integer.parseInt(url.queryParameter("page")) - 1) * PAGE_SIZE;
		List<JsonElement> items = new ArrayList<>();
		for (JsonElement series : found.reversed().stream().skip(from).limit(PAGE_SIZE).toList()) {
			items.add(new JsonObject(Map.of("slug", field(series, "slug"), "titulo", field(series, "titulo"),
					"imagen_url", field(series, "imagen_url"))));
		}
		return object("items", new JsonArray(items));
	}

	private static JsonElement reader(JsonElement series, String number) {
		for (JsonElement chapter : JsonElementKt.getJsonArray(field(series, "capitulos"))) {
			if (text(chapter, "numero").equals(number)) {
				List<JsonElement> pages = new ArrayList<>();
				for (String image : strings(chapter, "paginas")) {
					pages.add(object("imagen_url", JsonElementKt.JsonPrimitive(image)));
				}
				return object("pages", new JsonArray(pages));
			}
		}
		return null;
	}

	private static JsonObject object(String key, JsonElement value) {
		return new JsonObject(Map.of(key, value));
	}

	private static JsonElement field(JsonElement object, String key) {
		return JsonElementKt.getJsonObject(object).get(key);
	}

	private static String text(JsonElement object, String key) {
		return JsonElementKt.getJsonPrimitive(field(object, key)).getContent();
	}

	private static List<String> strings(JsonElement object, String key) {
		List<String> values = new ArrayList<>();
		for (JsonElement value : JsonElementKt.getJsonArray(field(object, key))) {
			values.add(JsonElementKt.getJsonPrimitive(value).getContent());
		}
		return values;
	}
}
