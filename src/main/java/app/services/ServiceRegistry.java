/*
 * Marker interface declaring no methods.
 */
package app.services;

public interface ServiceRegistry {
}
