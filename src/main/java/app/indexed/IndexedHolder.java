/*
 * Wraps an IndexKey; the comparator's kind 6 orders holders by its index.
 */
package app.indexed;

public final class IndexedHolder {

	public final IndexKey key;

	public IndexedHolder(IndexKey key) {
		this.key = key;
	}
}
