/*
 * Select filter with three options whose values are both, serie and oneshot; both is the default.
 */
package unnamed;

import kotlin.Pair;

public final class PublicationFormatFilter extends PairSelectFilter {
	public PublicationFormatFilter() {
		super("Formato de publicaci\u00f3n", new Pair[]{
				new Pair("Serie y One-shot", "both"),
				new Pair("Solo Serie", "serie"),
				new Pair("Solo One-shot", "oneshot")
		});
	}
}
