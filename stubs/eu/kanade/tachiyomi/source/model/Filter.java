// Stand-in for the reader app's filter model (its extension API can't be had here): the members
// that the source calls, each filter a name and a state that the app's filter sheet sets.
package eu.kanade.tachiyomi.source.model;

import java.util.List;

public abstract class Filter<T> {
	private final String name;
	private T state;

	protected Filter(String name, T state) {
		this.name = name;
		this.state = state;
	}

	public final String getName() {
		return name;
	}

	public final T getState() {
		return state;
	}

	public final void setState(T state) {
		this.state = state;
	}

	// The state is the index of the selected value.
	public abstract static class Select<V> extends Filter<Integer> {
		private final V[] values;

		public Select(String name, V[] values, int state) {
			super(name, state);
			this.values = values;
		}

		public final V[] getValues() {
			return values;
		}
	}

	public abstract static class Group<V> extends Filter<List<V>> {
		public Group(String name, List<V> filters) {
			super(name, filters);
		}
	}

	public abstract static class CheckBox extends Filter<Boolean> {
		public CheckBox(String name) {
			super(name, false);
		}
	}
}
