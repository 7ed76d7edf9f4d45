package app.indexed;

// The key of an IndexedRef or an IndexedHolder.
public final class IndexKey {

	public final int index;

	public IndexKey(int index) {
		this.index = index;
	}

	public final int index() {
		return index;
	}
}
