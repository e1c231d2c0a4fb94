package preferenceitems

import androidx.annotation.StringRes
import app.net.callbacks.RequestHandler
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.kyivstar.tv.nonmarket.R

/**
 * The preference cards of the settings screen: the start page, the interface animation and the
 * trailer auto play, each over its stored preference.
 */
class PreferenceItemsProvider(
    startPagePreferences: StartPagePreferences,
    animationSettingPreferences: AnimationSettingPreferencesImpl,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences
) {

    /** One preference card: createItem builds the card the settings row shows. */
    class Entry(val key: String, @StringRes val title: Int, val preference: RequestHandler<*>) {
        fun createItem(): SettingsPreferenceItem = SettingsPreferenceItem(key, title, preference)
    }

    val startScreen = Entry("start_page", R.string.settings_start_page, startPagePreferences)
    val screenAppearance = Entry("animation", R.string.settings_animation, animationSettingPreferences)
    val playTrailers = Entry("auto_play_trailer", R.string.settings_auto_play_trailer, autoPlayTrailerPreferences)
}
