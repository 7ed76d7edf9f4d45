// Stand-in for androidx's Fragment, whose getEnterTransitionCallback is not public.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class Fragment {

	public SharedElementCallback enterTransitionCallback;

	public SharedElementCallback getEnterTransitionCallback() {
		return enterTransitionCallback;
	}
}
