/*
 * Pairs a subtitle language code with its localized display name.
 */
package com.ixdezo.android.domain.model.asset.subtitle

data class LocalizedSubtitle(
    val languageCode: String,
    val localizedLanguage: String
)
