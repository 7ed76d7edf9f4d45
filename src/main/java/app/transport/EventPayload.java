/*
 * Immutable wrapper for one content object of any type.
 */
package app.transport;

public final class EventPayload {

	public final Object content;

	public EventPayload(Object content) {
		this.content = content;
	}
}
