// Stands in for the app's missing marker interface of one-shot UI actions that travel through LiveData/event streams.
package settings

/** Marker for an action a screen's view model hands to its view (navigation, dialogs, events). */
interface SettingsAction
