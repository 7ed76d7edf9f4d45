/*
 * Shared dispatch state: backends by name, and the Scheduler whose monitor guards sends.
 */
package app.plugin;

import app.backend.TransportBackend;
import app.scheduling.Scheduler;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public final class TransportRuntime {

	public static final Logger logger = Logger.getLogger(TransportRuntime.class.getName());

	/**
	 * A plain HashMap: puts and gets on different threads need some outside ordering between them.
	 */
	public final Map<String, TransportBackend> backendRegistry = new HashMap<>();

	public final Scheduler dispatcher;

	public TransportRuntime(Scheduler dispatcher) {
		this.dispatcher = dispatcher;
	}
}
