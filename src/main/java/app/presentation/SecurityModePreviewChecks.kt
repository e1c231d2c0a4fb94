@file:JvmName("SecurityModePreviewChecks")

package app.presentation

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

// Plain-call forms of the checks in SecurityModePreviews.kt, as the grid code calls them; a null
// preview is no security-mode preview.

fun isSecurityModeChannel(preview: WidgetPreview?): Boolean = preview?.isSecurityModeChannel() == true

fun isSecurityModeVod(preview: WidgetPreview?): Boolean = preview?.isSecurityModeVod() == true
