// Stand-in for androidx fragment's operation on a fragment, under its shrunk name.
package androidx.fragment.app;

public class q_2 {

	public final Fragment c_3;
	public final e_2 a;

	public q_2(Fragment fragment, e_2 controller) {
		this.c_3 = fragment;
		this.a = controller;
	}
}
