/*
 * Preview that exposes a string id for telling previews apart.
 */
package com.selletix.presentation.tv.core.recycler.view.api

interface WidgetPreviewWithId : WidgetPreview {
    val id: String
}
