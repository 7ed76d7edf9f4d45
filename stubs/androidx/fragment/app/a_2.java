// Stand-in for androidx fragment's animation effect of an operation, under its shrunk name.
package androidx.fragment.app;

public class a_2 {

	public final q_2 c;

	public a_2(q_2 operation) {
		this.c = operation;
	}
}
