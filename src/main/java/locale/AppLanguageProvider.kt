package locale

import android.content.SharedPreferences
import app.locale.BaseLocaleStore
import io.reactivex.Observable
import java.util.Locale

/** Emits the app locale each time the stored language preference changes. */
class AppLanguageProvider(private val localeStore: BaseLocaleStore) {

    val appLanguage: Observable<Locale> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_LANGUAGE) {
                emitter.onNext(localeStore.loadLocale())
            }
        }
        localeStore.preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { localeStore.preferences.unregisterOnSharedPreferenceChangeListener(listener) }
    }

    private companion object {
        const val KEY_LANGUAGE = "language_pref"
    }
}
