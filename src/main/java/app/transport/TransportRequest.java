/*
 * Names the backendRegistry entry that a payload should go to.
 */
package app.transport;

public final class TransportRequest {

	public final String backendName;

	public TransportRequest(String backendName) {
		this.backendName = backendName;
	}
}
