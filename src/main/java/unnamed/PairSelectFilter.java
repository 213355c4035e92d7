/*
 * Base select filter built from label/value pairs: the labels are shown, and the matching value is
 * read back for the chosen index.
 */
package unnamed;

import eu.kanade.tachiyomi.source.model.Filter;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.Pair;

public abstract class PairSelectFilter extends Filter.Select<String> {
	private final Pair[] options;

	public PairSelectFilter(String title, Pair[] options) {
		title.getClass();
		options.getClass();
		Collection collection = new ArrayList(options.length);
		int index = 0;
		while (index < options.length) {
			Pair pair = options[index];
			collection.add(pair.getFirst());
			++index;
		}
		// Starts on index 0, so the first pair is the default selection.
		super(title, (String[]) collection.toArray(new String[0]), 0);
		this.options = options;
	}

	public final String getSelectedValue() {
		return (String) options[getState()].getSecond();
	}
}
