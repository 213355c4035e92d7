/*
 * Turns the site's search API and series pages into the reader app's catalogue. Browsing and
 * searching all build one /api/search request from a fresh filter list and share one parser that
 * maps each item to a series. Details and chapters are pulled from a series page's JSON data by
 * searching it for the first object or array of the right shape. Chapter urls extend the series
 * path, and a chapter's reader answer is decoded into pages numbered in order. The base url is a
 * system property read on each call, so it must be set before the first request.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;
import eu.kanade.tachiyomi.source.online.HttpSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The catalogue source that the reader app loads: it lists the site's filters, searches and
 * browses its catalogue, and reads a series, its chapters and a chapter's pages.
 */
public final class SpanishComicsSource extends HttpSource {
	// The site's address is a setting, read on each request.
	public static final String BASE_URL_PROPERTY = "unnamed.baseUrl";

	@Override
	public String getBaseUrl() {
		// Unset, this gives null, and every request built from it then fails to parse as a url;
		// the tests and Example set it before any call.
		return System.getProperty(BASE_URL_PROPERTY);
	}

	@Override
	public FilterList getFilterList() {
		// The order is relied on: sortedRequest casts index 0 to SortOrderFilter, and the tests
		// pick the format filter and genre group by position 2 and 3.
		return new FilterList(new SortOrderFilter(), new ContentTypeFilter(), new PublicationFormatFilter(),
				new GenreFilterGroup());
	}

	@Override
	protected Request popularMangaRequest(int page) {
		// Index 4 of SortOrderFilter is popular_all.
		return sortedRequest(page, 4);
	}

	@Override
	protected MangasPage popularMangaParse(Response response) throws IOException {
		return searchMangaParse(response);
	}

	@Override
	protected Request latestUpdatesRequest(int page) {
		// Index 0 of SortOrderFilter is latest.
		return sortedRequest(page, 0);
	}

	@Override
	protected MangasPage latestUpdatesParse(Response response) throws IOException {
		return searchMangaParse(response);
	}

	private Request sortedRequest(int page, int sort) {
		// A fresh list each time, so only the sort moves off its default and the other filters
		// send their default values.
		FilterList filters = getFilterList();
		((SortOrderFilter) filters.get(0)).setState(sort);
		return searchMangaRequest(page, "", filters);
	}

	@Override
	protected Request searchMangaRequest(int page, String query, FilterList filters) {
		// Parameters follow q and page in filter order; latestUpdatesRequest(2), for example, asks
		// /api/search?q=&page=2&sort=latest&type=&format=… and adds no genres parameter while
		// every box is unchecked.
		HttpUrl.Builder url = HttpUrl.get(getBaseUrl() + "/api/search").newBuilder()
				.addQueryParameter("q", query)
				.addQueryParameter("page", String.valueOf(page));
		for (Filter<?> filter : filters) {
			if (filter instanceof SortOrderFilter sort) {
				url.addQueryParameter("sort", sort.getSelectedValue());
			} else if (filter instanceof ContentTypeFilter type) {
				url.addQueryParameter("type", type.getSelectedValue());
			} else if (filter instanceof PublicationFormatFilter format) {
				url.addQueryParameter("format", format.getSelectedValue());
			} else if (filter instanceof GenreFilterGroup group) {
				// Each checked box adds another genres parameter, so checking Acción and Drama
				// sends genres=accion&genres=drama.
				for (Genres.Genre genre : (List<Genres.Genre>) group.getState()) {
					if (genre.getState()) {
						url.addQueryParameter("genres", genre.value);
					}
				}
			}
		}
		return new Request.Builder().url(url.build()).build();
	}

	@Override
	protected MangasPage searchMangaParse(Response response) throws IOException {
		// The body is read whole as one string; an answer without items throws
		// MissingFieldException, as SerializersTest checks.
		ItemList list = (ItemList) Json.Default.decodeFromString(SearchResponseDtoSerializer.INSTANCE,
				response.body().string());
		List<SManga> mangas = new ArrayList<>();
		for (Item item : list.getItems()) {
			SManga manga = new SManga();
			// Kept relative to the site: HttpSource puts the base url in front, and
			// chapterListParse builds chapter urls from this same path.
			manga.url = "/serie/" + item.getSlug();
			manga.title = item.getTitulo();
			manga.thumbnail_url = item.getImagen_url();
			mangas.add(manga);
		}
		// The answer carries only items, so a page that came back non-empty may have a next one.
		return new MangasPage(mangas, !mangas.isEmpty());
	}

	@Override
	protected SManga mangaDetailsParse(Response response) throws IOException {
		// The series is found by shape, not by path: the first object, depth first, holding both
		// titulo and sinopsis; for the stub site's answer that is props.serie.
		JsonObject series = (JsonObject) find(pageData(response),
				new ObjectKeysMatcher(Set.of("titulo", "sinopsis")));
		SManga manga = new SManga();
		manga.title = text(series, "titulo");
		manga.description = text(series, "sinopsis");
		manga.thumbnail_url = text(series, "imagen_url");
		List<String> genres = new ArrayList<>();
		// generos must be an array of primitives; each string's content is taken without quotes.
		for (JsonElement genre : JsonElementKt.getJsonArray(series.get("generos"))) {
			genres.add(JsonElementKt.getJsonPrimitive(genre).getContent());
		}
		// For example, ["accion","aventura","fantasia"] becomes "accion, aventura, fantasia".
		manga.genre = String.join(", ", genres);
		return manga;
	}

	@Override
	protected List<SChapter> chapterListParse(Response response) throws IOException {
		// The first array whose first element is an object with numero and titulo; the generos
		// array is passed over because its first element is a string.
		JsonArray list = (JsonArray) find(pageData(response), new ArrayKeysMatcher(Set.of("numero", "titulo")));
		List<SChapter> chapters = new ArrayList<>();
		for (JsonElement element : list) {
			JsonObject item = JsonElementKt.getJsonObject(element);
			// A details request for /serie/espada-rota and numero 1 give the url
			// /serie/espada-rota/1.
			SChapter chapter = new SChapter();
			// A chapter is read below its series' url.
			chapter.url = response.request().url().encodedPath() + "/" + text(item, "numero");
			chapter.name = text(item, "titulo");
			// A numero of 1 gives 1.0 and 2.5 gives 2.5; text that is not a number throws
			// NumberFormatException.
			chapter.chapter_number = Float.parseFloat(text(item, "numero"));
			chapters.add(chapter);
		}
		return chapters;
	}

	@Override
	protected List<Page> pageListParse(Response response) throws IOException {
		ReaderDto reader = (ReaderDto) Json.Default.decodeFromString(ReaderDtoSerializer.INSTANCE,
				response.body().string());
		List<Page> pages = new ArrayList<>();
		for (PageDto page : reader.getPages()) {
			// The index is the list's size before the add, so pages are numbered 0, 1, 2 in answer
			// order.
			pages.add(new Page(pages.size(), page.getImageUrl()));
		}
		return pages;
	}

	private static JsonElement pageData(Response response) throws IOException {
		// OkHttp's string() consumes the body, so each response can be parsed only once; details
		// and chapters therefore fetch the page separately.
		return Json.Default.parseToJsonElement(response.body().string());
	}

	// Walks the page data depth first and returns the first element that the matcher accepts.
	private static JsonElement find(JsonElement element, Function1 matcher) {
		// The element is tested before its children, so an outer match wins over any match nested
		// inside it.
		if ((Boolean) matcher.invoke(element)) {
			return element;
		}
		// Primitives and JsonNull have no children; an object's values are walked in its map's
		// order.
		Iterable<JsonElement> children = element instanceof JsonObject object ? object.values()
				: element instanceof JsonArray array ? array : List.of();
		for (JsonElement child : children) {
			JsonElement found = find(child, matcher);
			if (found != null) {
				return found;
			}
		}
		// Null only after the whole subtree was searched without a match.
		return null;
	}

	private static String text(JsonObject object, String key) {
		// content gives a string's text unquoted and a number's digits as written, so numero 1
		// reads as "1".
		return JsonElementKt.getJsonPrimitive(object.get(key)).getContent();
	}
}
