/*
 * Wraps a SlotIndex; the comparator's kind 3 orders holders by its index.
 */
package app.slots;

public final class SlotHolder {

	public final SlotIndex slot;

	public SlotHolder(SlotIndex slot) {
		this.slot = slot;
	}
}
