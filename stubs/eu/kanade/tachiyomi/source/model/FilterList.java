// Stand-in for the reader app's filter list (its extension API can't be had here).
package eu.kanade.tachiyomi.source.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Mutable here; the app's FilterList is a read-only List.
 */
public final class FilterList extends ArrayList<Filter<?>> {
	public FilterList(Filter<?>... filters) {
		super(List.of(filters));
	}
}
