package app.settings.chooser

/**
 * title and subtitle are Int values, resolved elsewhere as string resources.
 */
data class SettingChooser(val title: Int, val subtitle: Int, val variants: List<SettingChooseItem>) {

    /** The variants first, as the Java settings tables build it. */
    constructor(variantList: List<SettingChooseItem>, titleRes: Int, subtitleRes: Int) : this(titleRes, subtitleRes, variantList)
}
