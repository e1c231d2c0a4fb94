package trailer

import app.settings.chooser.SettingChooseItem
import app.settings.chooser.SettingChooser
import com.kyivstar.tv.nonmarket.R
import toggle.DisabledToggle
import toggle.EnabledToggle

/** The trailer auto play chooser: off first, then on. */
val AutoPlayTrailerSettings = SettingChooser(
    R.string.settings_auto_play_trailer,
    R.string.settings_auto_play_trailer_desc,
    listOf(SettingChooseItem(DisabledToggle), SettingChooseItem(EnabledToggle))
)
