/*
 * Builds the error for a preview that no binder in the adapter accepts, naming the preview's
 * class, the adapter's class and any extra text.
 */
package com.selletix.presentation.tv.core.recycler.view.core.widget

import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview

class NoSuchBinderException(
    preview: WidgetPreview,
    widget: WidgetBinderAdapter,
    extraInfo: String,
) : IllegalStateException(
    buildString {
        append("No binder to handle ")
        append(preview::class.simpleName)
        append(" in Widget(")
        append(widget::class.simpleName)
        append("). ")
        append(extraInfo)
    },
)
