/*
 * Wraps an AppLanguage with a mutable checked flag that select and unselect set.
 */
package com.ixdezo.android.domain.model.menu.settings.language

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LanguageItem(
    val language: AppLanguage,
    var checked: Boolean = false
) : Parcelable, Selectable {
    /**
     * Follows the device's default locale, and en-US and en-GB yield the same id.
     */
    override val id: String
        get() = language.locale.displayLanguage

    override val isSelected: Boolean
        get() = checked

    override fun select() {
        checked = true
    }

    override fun unselect() {
        checked = false
    }
}
