/*
 * Select filter of five sort orders; the default first option sends latest, and the others send
 * popular_day, popular_week, popular_month or popular_all.
 */
package unnamed;

import kotlin.Pair;

public final class SortOrderFilter extends PairSelectFilter {
	public SortOrderFilter() {
		super("Ordenar por", new Pair[]{
				new Pair("Mas recientes", "latest"),
				new Pair("Mas popular del dia", "popular_day"),
				new Pair("Mas popular de la semana", "popular_week"),
				new Pair("Mas popular del mes", "popular_month"),
				new Pair("Mas popular desde siempre", "popular_all")
		});
	}
}
