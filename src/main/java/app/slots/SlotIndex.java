/*
 * Immutable int position that SlotHolder carries for ordering.
 */
package app.slots;

public final class SlotIndex {

	public final int index;

	public SlotIndex(int index) {
		this.index = index;
	}
}
