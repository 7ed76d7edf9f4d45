package app.transition;

public final class Transition {
}
