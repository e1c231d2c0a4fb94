package app.settings

// Stands in for the screen action marker (ShowToast, ListenerBase, StateBase) that no file of the tree declares.
interface SettingsAction
