/*
 * Declares no methods, so implementing it only marks the type.
 */
package app.events.adapter;

public interface EventAdapterListener {
}
