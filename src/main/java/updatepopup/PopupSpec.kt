package updatepopup

import androidx.annotation.StringRes

/**
 * Texts and buttons of one updater popup; a null extra text or secondary button is not shown.
 */
sealed interface PopupSpec {
    @get:StringRes
    val titleRes: Int

    @get:StringRes
    val textRes: Int

    @get:StringRes
    val extraTextRes: Int?
        get() = null

    @get:StringRes
    val buttonRes: Int

    @get:StringRes
    val secondaryButtonRes: Int?
        get() = null
}
