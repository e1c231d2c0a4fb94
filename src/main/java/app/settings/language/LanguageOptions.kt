/*
 * Builds a fixed list of three app languages and marks as checked each one whose display language
 * matches the given locale's.
 */
package app.settings.language

import com.ixdezo.android.domain.model.menu.settings.language.AppLanguage
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import java.util.Locale

class LanguageOptions(locale: Locale) {
    val languages: List<LanguageItem>

    init {
        languages = listOf(
            LanguageItem(AppLanguage(Locale.forLanguageTag("uk-UA"), "Українська")),
            LanguageItem(AppLanguage(Locale.forLanguageTag("ru-RU"), "Русский")),
            LanguageItem(AppLanguage(Locale.ENGLISH, "English"))
        )
        languages.forEach {
            // Compares display names rendered in the default locale, not codes. For example, en-US
            // matches Locale.ENGLISH because both give English.
            if (it.language.locale.displayLanguage == locale.displayLanguage) it.checked = true
        }
    }
}
