/*
 * Lists the preview variants; CalveVioPreview parcels the chosen one by constant name.
 */
package com.selletix.presentation.tv.core.recycler.view.core.domain

import androidx.annotation.Keep

@Keep
enum class CalveVioPreviewType {
    BASELINE, SECURITY_MODE
}
