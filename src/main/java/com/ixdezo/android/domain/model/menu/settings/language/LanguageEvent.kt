/*
 * Signals from the language settings: enable or disable the apply button, request a switch to a
 * given language, or ask for an app restart.
 */
package com.ixdezo.android.domain.model.menu.settings.language

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class LanguageEvent : Parcelable {

    @Parcelize
    object DisableApplyButton : LanguageEvent()

    @Parcelize
    object EnableApplyButton : LanguageEvent()

    @Parcelize
    data class NeedChangeLanguage(
        val appLanguage: AppLanguage
    ) : LanguageEvent()

    @Parcelize
    object RestartAppEvent : LanguageEvent()
}
