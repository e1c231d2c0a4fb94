// Stands in for the marker type of one-shot actions (settings, toasts, subscriber events) that no first-commit file declares.
package app.settings

interface SettingsAction
