package locale

import android.content.SharedPreferences
import app.locale.BaseLocaleStore
import io.reactivex.Observable
import java.util.Collections
import java.util.Locale

/** Emits the app locale each time the stored language preference changes. */
class AppLanguageProvider(private val localeStore: BaseLocaleStore) {

    // SharedPreferences keeps its listeners weakly, so each active one is held here.
    private val listeners = Collections.synchronizedSet(mutableSetOf<SharedPreferences.OnSharedPreferenceChangeListener>())

    val appLanguage: Observable<Locale> = Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key == KEY_LANGUAGE) {
                emitter.onNext(localeStore.loadLocale())
            }
        }
        listeners.add(listener)
        localeStore.preferences.registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable {
            localeStore.preferences.unregisterOnSharedPreferenceChangeListener(listener)
            listeners.remove(listener)
        }
    }

    private companion object {
        const val KEY_LANGUAGE = "language_pref"
    }
}
