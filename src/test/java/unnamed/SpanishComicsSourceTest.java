/*
 * Runs the source end to end against the stub site, served on a free loopback port from
 * stubs/catalogue.json. It checks the filter names, a filtered search, popular and latest paging,
 * and one series' details, chapters and pages. The site starts once for all tests, and its port
 * goes into the base url property before any source call reads it.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sun.net.httpserver.HttpServer;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stub.Site;

class SpanishComicsSourceTest {
	private static HttpServer site;
	private final SpanishComicsSource source = new SpanishComicsSource();

	@BeforeAll
	static void startSite() throws Exception {
		// The data path is relative, so the tests need the project folder as their working
		// directory.
		site = Site.start(Path.of("stubs/catalogue.json"));
		System.setProperty(SpanishComicsSource.BASE_URL_PROPERTY, "http://localhost:" + site.getAddress().getPort());
	}

	@AfterAll
	static void stopSite() {
		site.stop(0);
	}

	@Test
	void filtersAreTheSitesFour() {
		assertEquals(List.of("Ordenar por", "Tipo de contenido", "Formato de publicaci\u00f3n", "G\u00e9neros"),
				source.getFilterList().stream().map(Filter::getName).toList());
	}

	@Test
	void searchReturnsOnlyTheMatchingSeries() throws Exception {
		// Filter 2 is the publication format, moved to its second option, and the group's first
		// box is Acción, so only accion series in that format may match.
		FilterList filters = source.getFilterList();
		((Filter) filters.get(2)).setState(1);
		((Filter) ((List) filters.get(3).getState()).get(0)).setState(true);
		// The second search takes a fresh filter list, so nothing set for the first one carries
		// over.
		assertEquals(List.of("Dragones de jade"), titles(source.getSearchManga(1, "n", filters)));
		assertEquals(List.of(), titles(source.getSearchManga(1, "sin nada", source.getFilterList())));
	}

	@Test
	void popularAndLatestComeInTheirOrder() throws Exception {
		// Site sorts ascending and then reverses, so the most viewed series and the newest series
		// come first.
		assertEquals(List.of("Dragones de jade", "La espada rota", "Cafe de medianoche"),
				titles(source.getPopularManga(1)));
		assertEquals(List.of("El ultimo tren", "Cafe de medianoche", "La espada rota"),
				titles(source.getLatestUpdates(1)));
		// With Site's page size of 3, page 2 starts at the fourth series, so latest covers five
		// series in all.
		assertEquals(List.of("Dragones de jade", "La casa del pozo"), titles(source.getLatestUpdates(2)));
	}

	@Test
	void detailsChaptersAndPagesOfASeries() throws Exception {
		SManga manga = new SManga();
		manga.url = "/serie/espada-rota";
		SManga details = source.getMangaDetails(manga);
		assertEquals(List.of("La espada rota", "Una herrera repara la espada de un rey.",
				"/img/espada-rota.webp", "accion, aventura, fantasia"),
				List.of(details.title, details.description, details.thumbnail_url, details.genre));
		List<SChapter> chapters = source.getChapterList(manga);
		// Chapter urls are the series path plus the number, and 1 parses to the float 1.0.
		assertEquals(List.of("/serie/espada-rota/1 La forja 1.0", "/serie/espada-rota/2 El rey 2.0"),
				chapters.stream().map(c -> c.url + " " + c.name + " " + c.chapter_number).toList());
		assertEquals(List.of("/img/espada-rota-1-1.webp", "/img/espada-rota-1-2.webp"),
				source.getPageList(chapters.get(0)).stream().map(page -> page.imageUrl()).toList());
	}

	private static List<String> titles(MangasPage page) {
		// Every result page is checked so that hasNextPage is true exactly when the page is
		// non-empty, including the empty search.
		assertEquals(!page.mangas().isEmpty(), page.hasNextPage());
		return page.mangas().stream().map(manga -> manga.title).toList();
	}
}
