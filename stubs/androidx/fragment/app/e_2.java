// Stand-in for androidx fragment's special-effects controller, under its shrunk name.
package androidx.fragment.app;

import java.util.HashSet;
import java.util.Set;

public class e_2 {

	// Whether the transaction pops.
	public final boolean o;
	public final Set<a_2> runningEffects = new HashSet<>();

	public e_2(boolean pops) {
		this.o = pops;
	}

	public void c(a_2 effect) {
		runningEffects.remove(effect);
	}
}
