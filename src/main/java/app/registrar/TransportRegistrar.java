/*
 * A backend that can also rewrite a payload; kind 0 sends the result of prepare.
 */
package app.registrar;

import app.backend.TransportBackend;
import app.transport.EventPayload;

public interface TransportRegistrar extends TransportBackend {

	EventPayload prepare(EventPayload payload);
}
