/*
 * Immutable int index, readable as a field or through index().
 */
package app.indexed;

public final class IndexKey {

	public final int index;

	public IndexKey(int index) {
		this.index = index;
	}

	public final int index() {
		return index;
	}
}
