package startpage

import com.kyivstar.tv.nonmarket.R
import preferences.PreferenceItem

/**
 * The screen the app opens on: a variant of the start page chooser; the id is what the settings
 * store keeps ("main" when nothing is stored).
 */
sealed class StartPageValue(override val id: String, private val titleResId: Int) : PreferenceItem {
    override fun type(): Int = titleResId
}

/** The main (landing) page, the default. */
data object StartPageLandingPage : StartPageValue("main", R.string.settings_start_page_main)

/** The live channels: the app starts in live playback (through the START_PAGE_LIVE deep link). */
data object StartPageLiveChannels : StartPageValue("live", R.string.settings_start_page_live)
