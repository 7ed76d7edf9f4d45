/*
 * Sends a payload straight to the backend registered under the request's name, without calling
 * prepare; kind travels only as data.
 */
package app.plugin;

import app.transport.EventPayload;
import app.transport.TransportRequest;

public final class EventTask implements Runnable {

	public final TransportRuntime runtime;
	public final TransportRequest request;
	public final EventPayload payload;
	public final int kind;

	public EventTask(TransportRuntime runtime, TransportRequest request, EventPayload payload, int kind) {
		this.runtime = runtime;
		this.request = request;
		this.payload = payload;
		this.kind = kind;
	}

	@Override
	public final void run() {
		// A name with no registered backend gets null from the map and throws NullPointerException
		// here.
		runtime.backendRegistry.get(request.backendName).send(payload);
	}
}
