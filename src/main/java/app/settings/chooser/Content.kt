/*
 * The loaded chooser state, the only state for which onChange reports analytics.
 */
package app.settings.chooser

data class Content(val settingChooser: SettingChooser): ChooserState()
