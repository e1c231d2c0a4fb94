/*
 * An empty marker type that the generated fragment component is cast to before the app component
 * is read.
 */
package app.settings.chooser;

public interface ComponentHolder {}
