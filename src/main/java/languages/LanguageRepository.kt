package languages

import app.locale.BaseLocaleStore
import app.settings.language.LanguageOptions
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem

/** The languages the app offers, the one of the stored locale checked. */
class LanguageRepository(private val localeStore: BaseLocaleStore) {

    fun getLanguages(): List<LanguageItem> = LanguageOptions(localeStore.locale).languages
}
