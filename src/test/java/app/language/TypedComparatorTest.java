/*
 * Checks how each kind of TypedComparator orders its items, and that a kind given the wrong type
 * fails.
 */
package app.language;

import static org.junit.Assert.*;

import app.indexed.*;
import app.slots.*;

import org.junit.Test;

public class TypedComparatorTest {

	@Test
	public void eachKindOrdersItsItems() {
		assertTrue(new TypedComparator(4).compare(1, "a") < 0);
		TypedComparator bytes = new TypedComparator(2);
		// Shorter byte arrays come first whatever their content, so {9} sorts before {0, 0}.
		assertTrue(bytes.compare(new byte[] {9}, new byte[] {0, 0}) < 0);
		// Bytes compare as signed values, so 0x80, which is -128, sorts below 0x7f.
		assertTrue(bytes.compare(new byte[] {1, (byte) 0x80}, new byte[] {1, 0x7f}) < 0);
		assertEquals(0, bytes.compare(new byte[] {1, 2}, new byte[] {1, 2}));
		// Slot holders order by slot index, so 2 comes after 1.
		assertTrue(new TypedComparator(3).compare(new SlotHolder(new SlotIndex(2)), new SlotHolder(new SlotIndex(1))) > 0);
		assertTrue(new TypedComparator(5).compare(new IndexedRef(new IndexKey(1)), new IndexedRef(new IndexKey(2))) < 0);
		assertTrue(new TypedComparator(6).compare(new IndexedHolder(new IndexKey(3)), new IndexedHolder(new IndexKey(2))) > 0);
		// Kind 3 casts its arguments, so strings throw ClassCastException rather than comparing.
		assertThrows(ClassCastException.class, () -> new TypedComparator(3).compare("a", "b"));
	}
}
