// Plays the reader app: starts the stub site on a free loopback port from a data file (-Ddata=FILE,
// stubs/catalogue.json by default), points the source at it, runs the job named on the command line
// and prints the result.
package stub;

import com.sun.net.httpserver.HttpServer;

import eu.kanade.tachiyomi.source.model.Filter;
import eu.kanade.tachiyomi.source.model.FilterList;
import eu.kanade.tachiyomi.source.model.MangasPage;
import eu.kanade.tachiyomi.source.model.Page;
import eu.kanade.tachiyomi.source.model.SChapter;
import eu.kanade.tachiyomi.source.model.SManga;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import unnamed.SpanishComicsSource;

public final class Example {
	public static void main(String[] args) throws Exception {
		HttpServer site = Site.start(Path.of(System.getProperty("data", "stubs/catalogue.json")));
		System.setProperty(SpanishComicsSource.BASE_URL_PROPERTY,
				"http://" + site.getAddress().getHostString() + ":" + site.getAddress().getPort());
		try {
			run(new SpanishComicsSource(), args);
		} finally {
			site.stop(0);
		}
	}

	private static void run(SpanishComicsSource source, String[] args) throws Exception {
		switch (args[0]) {
			case "filters" -> {
				for (Filter<?> filter : source.getFilterList()) {
					System.out.println(filter.getName() + ": " + (filter instanceof Filter.Select<?> select
							? List.of(select.getValues())
							: ((List<?>) filter.getState()).stream().map(box -> ((Filter<?>) box).getName()).toList()));
				}
			}
			case "popular" -> print(source.getPopularManga(page(args)));
			case "latest" -> print(source.getLatestUpdates(page(args)));
			case "search" -> {
				// Each filter is picked by the label that the app's filter sheet shows.
				FilterList filters = source.getFilterList();
				for (String arg : Arrays.asList(args).subList(2, args.length)) {
					String[] pick = arg.split("=", 2);
					Filter filter = filters.get(List.of("sort", "type", "format", "genres").indexOf(pick[0]));
					if (filter instanceof Filter.Select select) {
						select.setState(List.of(select.getValues()).indexOf(pick[1]));
					} else {
						for (Object box : (List) filter.getState()) {
							((Filter) box).setState(List.of(pick[1].split(",")).contains(((Filter) box).getName()));
						}
					}
				}
				// Only page 1 of a search is fetched here, where the app asks for further pages as
				// the list scrolls.
				print(source.getSearchManga(1, args[1], filters));
			}
			case "details" -> {
				SManga manga = source.getMangaDetails(manga(args[1]));
				System.out.println(manga.title + "\n" + manga.description + "\n" + manga.thumbnail_url + "\n" + manga.genre);
			}
			case "chapters" -> {
				for (SChapter chapter : source.getChapterList(manga(args[1]))) {
					System.out.println(chapter.url + "  " + chapter.chapter_number + "  " + chapter.name);
				}
			}
			case "pages" -> {
				SChapter chapter = new SChapter();
				chapter.url = args[1];
				for (Page image : source.getPageList(chapter)) {
					System.out.println(image.index() + "  " + image.imageUrl());
				}
			}
			default -> throw new IllegalArgumentException("unknown job: " + args[0]);
		}
	}

	private static int page(String[] args) {
		return args.length > 1 ? Integer.parseInt(args[1]) : 1;
	}

	private static SManga manga(String url) {
		SManga manga = new SManga();
		manga.url = url;
		return manga;
	}

	private static void print(MangasPage result) {
		for (SManga manga : result.mangas()) {
			System.out.println(manga.url + "  " + manga.title + "  " + manga.thumbnail_url);
		}
		System.out.println("next page: " + result.hasNextPage());
	}
}
