/*
 * Identified preview that also carries a type string.
 */
package com.selletix.presentation.tv.core.recycler.view.api

interface WidgetPreviewExpanded : WidgetPreviewWithId {
    val type: String
}
