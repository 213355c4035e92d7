/*
 * Select filter whose labels map to query codes: the first option maps to an empty string, the
 * rest to codes 1 through 7.
 */
package unnamed;

import kotlin.Pair;

public final class ContentTypeFilter extends PairSelectFilter {
	public ContentTypeFilter() {
		super("Tipo de contenido", new Pair[]{
				new Pair("Todo tipo de contenido", ""),
				new Pair("Doujinshi", "1"),
				new Pair("Manga", "2"),
				new Pair("Manhwa", "3"),
				new Pair("Manhua", "4"),
				new Pair("Comic", "5"),
				new Pair("Recopilaci\u00f3n", "6"),
				new Pair("Artista CG", "7")
		});
	}
}
