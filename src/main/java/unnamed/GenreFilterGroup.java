/*
 * Filter group holding the filters returned by Genres.getFilters() under one title.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

public final class GenreFilterGroup extends Filter.Group {
	public GenreFilterGroup() {
		super("G\u00e9neros", Genres.getFilters());
	}
}
