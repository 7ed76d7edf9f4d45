/*
 * A single Comparator whose ordering is chosen by the kind fixed at construction: class-name order
 * for language detectors, translators or arbitrary objects, length-then-content order for byte
 * arrays, and ascending index order for slot holders and indexed references or holders.
 */
package app.language;

import app.slots.SlotHolder;
import app.slots.SlotIndex;

import app.indexed.IndexedRef;
import app.indexed.IndexedHolder;

import java.util.Comparator;

import org.apache.tika.language.detect.LanguageDetector;
import org.apache.tika.language.translate.Translator;
import org.apache.tika.utils.CompareUtils;

public final class TypedComparator implements Comparator {

	public final int kind;

	public TypedComparator(int kind) {
		this.kind = kind;
	}
	@Override
	public final int compare(Object obj1, Object obj2) {
		switch (kind) {
			case 0:
				LanguageDetector d = (LanguageDetector)obj1;
				LanguageDetector d2 = (LanguageDetector)obj2;
				return CompareUtils.compareClassName(d, d2);
			case 1:
				return CompareUtils.compareClassName((Translator)obj1, (Translator)obj2);
			case 2:
				byte[] firstHash = (byte[])obj1;
				byte[] secondHash = (byte[])obj2;
				// Shorter arrays sort first, so {9} comes before {0,0}; equal lengths compare the
				// first differing signed byte, e.g. {1,-1} against {1,2} gives -1 - 2 = -3.
				if (firstHash.length != secondHash.length) {
					return firstHash.length - secondHash.length;
				} else {
					for (int i = 0; i < firstHash.length; i++) {
						if (firstHash[i] != secondHash[i]) {
							return firstHash[i] - secondHash[i];
						}
					}
					return 0;
				}
			case 3:
				SlotHolder s1 = (SlotHolder)obj1;
				SlotHolder s2 = (SlotHolder)obj2;
				SlotIndex slot1 = s1.slot;
				SlotIndex slot2 = s2.slot;
				return Integer.compare(slot1.index, slot2.index);
			case 4:
				return CompareUtils.compareClassName(obj1, obj2);
			case 5:
				IndexedRef r3 = (IndexedRef)obj1;
				IndexedRef r4 = (IndexedRef)obj2;
				return r3.key.index() - r4.key.index();
			// Any kind outside 0 to 5 lands here and compares IndexedHolder keys.
			default:
				IndexedHolder h1 = (IndexedHolder)obj1;
				IndexedHolder h2 = (IndexedHolder)obj2;
				return h1.key.index() - h2.key.index();
		}
	}
}
