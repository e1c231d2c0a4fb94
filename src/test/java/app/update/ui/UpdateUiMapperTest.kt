/*
 * Checks how UpdateUiMapper.toUiState turns each update-check result into dialog state. A required
 * result and an optional one with a pending update both become RequiredUpdateUi and differ in
 * title, texts, image and the last flag. An optional result holding NoUpdateState and NoResult
 * both become UpdateHidden.
 */
package app.update.ui

import app.update.NoUpdateState
import app.update.UpdateOptionalResult
import app.update.UpdateRequiredState
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.updater.api.model.AppUpdaterPrimaryUiAction.LinkAction.ApkLinkAction
import com.selletix.presentation.tv.updater.api.model.AppUpdaterUi.RequiredUpdateUi
import org.junit.Assert.assertEquals
import org.junit.Test
import updatecheck.NoResult
import updatecheck.UpdateRequiredResult
import updater.UpdateHidden

/** The app update dialog the update check's result is shown as. */
class UpdateUiMapperTest {
    /**
     * Both dialog cases share this state, and its third argument is the URL expected inside
     * ApkLinkAction in each of them.
     */
    private val state = UpdateRequiredState("2.0", "2.1", "https://example.org/app.apk", 1)

    /** A required update is a forced, critical dialog; an optional one a recommended dialog; no update shows nothing. */
    @Test
    fun eachResultGetsItsDialog() {
        // The trailing true marks the critical dialog; the recommended one below passes false with
        // the same link.
        assertEquals(
            RequiredUpdateUi(R.string.update_critical_title, R.string.update_critical_text_short, R.string.update_critical_text_full,
                R.drawable.ic_sad_dialog_image, ApkLinkAction("https://example.org/app.apk"), true),
            UpdateUiMapper.toUiState(UpdateRequiredResult(state))
        )
        assertEquals(
            RequiredUpdateUi(R.string.update_recommended_title, R.string.update_recommended_text_short, R.string.update_recommended_text_full,
                R.drawable.ic_happy_dialog_image, ApkLinkAction("https://example.org/app.apk"), false),
            UpdateUiMapper.toUiState(UpdateOptionalResult(state))
        )
        // The optional wrapper alone does not make a dialog: with NoUpdateState inside, it maps to
        // UpdateHidden, just like NoResult.
        assertEquals(UpdateHidden, UpdateUiMapper.toUiState(UpdateOptionalResult(NoUpdateState)))
        assertEquals(UpdateHidden, UpdateUiMapper.toUiState(NoResult))
    }
}
