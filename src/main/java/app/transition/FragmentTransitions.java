package app.transition;

public final class FragmentTransitions {

	public static final Transition instance = new Transition();
}
