package startpage

import app.settings.chooser.SettingChooseItem
import app.settings.chooser.SettingChooser
import com.kyivstar.tv.nonmarket.R

/** The start page chooser: the main page first, then the live channels. */
val StartPageSettings = SettingChooser(
    R.string.settings_start_page,
    R.string.settings_start_page_desc,
    listOf(SettingChooseItem(StartPageLandingPage), SettingChooseItem(StartPageLiveChannels))
)
