package preferenceitems

import androidx.annotation.StringRes
import app.net.callbacks.RequestHandler
import com.ixdezo.tv.ui.settings.preferences.animation.AnimationSettingPreferencesImpl
import com.ixdezo.tv.ui.settings.preferences.startpage.StartPagePreferences
import com.ixdezo.tv.ui.settings.preferences.trailer.AutoPlayTrailerPreferences
import com.kyivstar.tv.nonmarket.R
import datastore.RequestQueue
import kotlinx.coroutines.flow.Flow
import ui.datastore.AppPreferencesStore

/**
 * The preference cards of the settings screen: the start page, the interface animation and the
 * trailer auto play, each over its stored preference and the store that keeps it (the start page and the animation
 * in [settingsStore], the trailer auto play in [appStore]).
 */
class PreferenceItemsProvider(
    startPagePreferences: StartPagePreferences,
    animationSettingPreferences: AnimationSettingPreferencesImpl,
    autoPlayTrailerPreferences: AutoPlayTrailerPreferences,
    settingsStore: RequestQueue,
    appStore: AppPreferencesStore
) {

    /** One preference card: createItem builds the card the settings row shows. */
    class Entry(val key: String, @StringRes val title: Int, val preference: RequestHandler<*>, val changes: Flow<*>) {
        fun createItem(): SettingsPreferenceItem = SettingsPreferenceItem(key, title, preference, changes)
    }

    val startScreen = Entry("start_page", R.string.settings_start_page, startPagePreferences, settingsStore.data)
    val screenAppearance = Entry("animation", R.string.settings_animation, animationSettingPreferences, settingsStore.data)
    val playTrailers = Entry("auto_play_trailer", R.string.settings_auto_play_trailer, autoPlayTrailerPreferences, appStore.dataStore.data)
}
