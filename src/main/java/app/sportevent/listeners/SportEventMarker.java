/*
 * Declares an empty interface with no methods or constants.
 */
package app.sportevent.listeners;

public interface SportEventMarker {}
