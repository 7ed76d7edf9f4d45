/*
 * One-method sink for event payloads; TransportRuntime keeps these by backend name.
 */
package app.backend;

import app.transport.EventPayload;

public interface TransportBackend {

	void send(EventPayload payload);
}
