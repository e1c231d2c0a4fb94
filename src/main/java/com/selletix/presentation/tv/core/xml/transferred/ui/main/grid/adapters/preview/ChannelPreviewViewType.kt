/*
 * Channel tile layout variants, parceled by name, so renaming any constant changes the parceled
 * data.
 */
package com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview

import androidx.annotation.Keep

@Keep
enum class ChannelPreviewViewType {
    BASELINE,
    VARIANT_B,
    SECURITY_MODE,
    ONLINE_TV,
    LOADER
}
