package app.settings.chooser

/**
 * title and subtitle are Int values, resolved elsewhere as string resources.
 */
data class SettingChooser(val title: Int, val subtitle: Int, val variants: List<SettingChooseItem>)
