/*
 * Groups the text, button, icon, progress, support and background settings of one screen, plus
 * whether a close button shows.
 */
package app.ui

data class BaseInfoWithButtonScreenConfigurationUi(
    val textConfig: TextConfig,
    val buttonConfig: ButtonConfig,
    val isShowingCloseButton: Boolean,
    val iconConfig: Displayable,
    val progressConfig: Selectable2,
    val supportConfig: Tintable,
    val backgroundConfigurationUi: BackgroundConfig
)
