/*
 * Checks that ContentTypeFilter's selected value tracks its index state: "" at the default, "7"
 * after setState(7).
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PairSelectFilterTest {
	@Test
	void theSelectedValueFollowsTheState() {
		ContentTypeFilter filter = new ContentTypeFilter();
		assertEquals("", filter.getSelectedValue());
		filter.setState(7);
		assertEquals("7", filter.getSelectedValue());
	}
}
