/*
 * An empty abstract base for chooser state values, with no members to implement.
 */
package app.settings.chooser;

public abstract class ChooserState {}
