/*
 * Lists the genre check boxes that the search filter sheet offers, each pairing a shown accented
 * label with the plain lowercase value a search sends for it. Each call builds new, unchecked
 * boxes, so no check state is shared between lists.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.List;

public final class Genres {
	public static List<Genre> getFilters() {
		return List.of(
				new Genre("Acci\u00f3n", "accion"),
				new Genre("Aventura", "aventura"),
				new Genre("Comedia", "comedia"),
				new Genre("Drama", "drama"),
				new Genre("Fantas\u00eda", "fantasia"),
				new Genre("Romance", "romance"),
				new Genre("Terror", "terror")
		);
	}

	// A check box that carries the value a search sends when it is checked.
	public static final class Genre extends Filter.CheckBox {
		public final String value;

		Genre(String name, String value) {
			super(name);
			this.value = value;
		}
	}
}
