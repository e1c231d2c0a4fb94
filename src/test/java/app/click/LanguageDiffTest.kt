package app.click

import com.ixdezo.android.domain.model.menu.settings.language.AppLanguage
import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Locale

/** The language list of the settings diffs its choices by locale, as LanguageAdapter builds it (ItemDiffCallback type 0). */
class LanguageDiffTest {
    private val diff = ItemDiffCallback<LanguageItem>(0)
    private val uk = LanguageItem(AppLanguage(Locale("uk"), "Українська"))

    /** The same locale is the same row (its title may change); a new check is a content change; another locale is another row. */
    @Test
    fun languagesMatchByLocale() {
        val ukRenamed = LanguageItem(AppLanguage(Locale("uk"), "Ukrainian"))
        assertTrue(diff.areItemsTheSame(uk, ukRenamed))
        assertFalse(diff.areContentsTheSame(uk, uk.copy(checked = true)))
        assertFalse(diff.areItemsTheSame(uk, LanguageItem(AppLanguage(Locale("en"), "Українська"))))
    }
}
