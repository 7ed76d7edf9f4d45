package app.registrar;

import app.backend.TransportBackend;
import app.transport.EventPayload;

// A backend that transforms a payload before it is sent.
public interface TransportRegistrar extends TransportBackend {

	EventPayload prepare(EventPayload payload);
}
