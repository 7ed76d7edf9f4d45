package app.collections;

import java.util.HashMap;

// A HashMap sized to hold expectedSize entries without growing.
public final class SizedHashMap extends HashMap {

	public SizedHashMap(int expectedSize) {
		super((int) (expectedSize / 0.75f) + 1);
	}
}
