/*
 * Wraps an IndexKey; the comparator's kind 5 orders refs by its index.
 */
package app.indexed;

public final class IndexedRef {

	public final IndexKey key;

	public IndexedRef(IndexKey key) {
		this.key = key;
	}
}
