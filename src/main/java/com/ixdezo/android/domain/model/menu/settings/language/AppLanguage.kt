/*
 * Pairs a locale with its display title, parcelable for passing in Bundles.
 */
package com.ixdezo.android.domain.model.menu.settings.language

import android.os.Parcelable
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppLanguage(
    val locale: Locale,
    val title: String
) : Parcelable
