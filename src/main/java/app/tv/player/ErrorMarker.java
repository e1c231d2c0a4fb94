/*
 * Empty marker interface with no members; implementing it only tags a type.
 */
package app.tv.player;

public interface ErrorMarker { }
