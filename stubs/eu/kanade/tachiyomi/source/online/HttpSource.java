// Stand-in for the reader app's HttpSource (its extension API can't be had here): each call that the
// app makes runs the source's request and hands the response to the source's parse method.
package eu.kanade.tachiyomi.source.online;

import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.io.IOException;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpSource {
	/**
	 * A client of its own here; the app's sources use the client from its network layer.
	 */
	protected final OkHttpClient client = new OkHttpClient();

	public abstract String getBaseUrl();

	public abstract FilterList getFilterList();

	protected abstract Request popularMangaRequest(int page);

	protected abstract MangasPage popularMangaParse(Response response) throws IOException;

	protected abstract Request latestUpdatesRequest(int page);

	protected abstract MangasPage latestUpdatesParse(Response response) throws IOException;

	protected abstract Request searchMangaRequest(int page, String query, FilterList filters);

	protected abstract MangasPage searchMangaParse(Response response) throws IOException;

	protected abstract SManga mangaDetailsParse(Response response) throws IOException;

	protected abstract List<SChapter> chapterListParse(Response response) throws IOException;

	protected abstract List<Page> pageListParse(Response response) throws IOException;

	// A series and a chapter are fetched from their url on the site.
	protected Request mangaDetailsRequest(SManga manga) {
		// No headers are sent here, unlike the app's requests, which carry the source's headers.
		return new Request.Builder().url(getBaseUrl() + manga.url).build();
	}

	protected Request pageListRequest(SChapter chapter) {
		return new Request.Builder().url(getBaseUrl() + chapter.url).build();
	}

	public final MangasPage getPopularManga(int page) throws IOException {
		return fetch(popularMangaRequest(page), this::popularMangaParse);
	}

	public final MangasPage getLatestUpdates(int page) throws IOException {
		return fetch(latestUpdatesRequest(page), this::latestUpdatesParse);
	}

	public final MangasPage getSearchManga(int page, String query, FilterList filters) throws IOException {
		return fetch(searchMangaRequest(page, query, filters), this::searchMangaParse);
	}

	public final SManga getMangaDetails(SManga manga) throws IOException {
		return fetch(mangaDetailsRequest(manga), this::mangaDetailsParse);
	}

	public final List<SChapter> getChapterList(SManga manga) throws IOException {
		// There is no chapterListRequest to override here; in the app it defaults to
		// mangaDetailsRequest, as used here.
		return fetch(mangaDetailsRequest(manga), this::chapterListParse);
	}

	public final List<Page> getPageList(SChapter chapter) throws IOException {
		return fetch(pageListRequest(chapter), this::pageListParse);
	}

	private <T> T fetch(Request request, Parse<T> parse) throws IOException {
		// Any status is parsed here, 404 included, while the app's calls throw on a response that
		// is not successful.
		try (Response response = client.newCall(request).execute()) {
			return parse.apply(response);
		}
	}

	private interface Parse<T> {
		T apply(Response response) throws IOException;
	}
}
