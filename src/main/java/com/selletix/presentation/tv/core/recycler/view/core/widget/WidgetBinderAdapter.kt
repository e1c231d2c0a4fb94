/*
 * Routes each WidgetPreview to the first delegate in the constructor list that can show it.
 * getViewType takes that delegate's view type, createHolder maps the view type back to a list
 * entry to create the holder, and bind tries payload binding before a full bind. One
 * LayoutInflater is cached and reused across holder creations.
 */
package com.selletix.presentation.tv.core.recycler.view.core.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import contextutils.isContextDestroyed
import app.preview2.PreviewBinder
import app.preview2.PreviewDelegateBase
import app.preview2.ViewTypeWidget
import solretix.PreviewViewHolder

abstract class WidgetBinderAdapter(
    widgetBuilders: List<PreviewDelegateBase>,
) : ViewTypeWidget() {
    private val items: List<PreviewDelegateBase> = widgetBuilders

    /**
     * Maps each view type to its delegate's list position; with duplicate view types, toMap keeps
     * the last position.
     */
    private val indexByViewType = items
        .mapIndexed { index, it ->
            it.viewType() to index
        }
        .toMap()

    /**
     * Replaced only when it is null or its context has been destroyed.
     */
    private var inflater: LayoutInflater? = null

    override fun createHolder(parent: ViewGroup, viewType: Int): PreviewViewHolder {
        val prevContext = inflater?.context
        // Reuse the cached inflater unless its context is gone
        val layoutInflater = if (inflater != null && prevContext != null && !isContextDestroyed(prevContext)) {
            inflater
        } else {
            LayoutInflater.from(parent.context).also {
                inflater = it
            }
        } ?: throw IllegalStateException("viewType=$viewType $this")

        // An unknown view type falls back to -1, which getOrNull turns into null and so into the
        // exception.
        return items.getOrNull(indexByViewType[viewType] ?: -1)
            ?.let { it.createView(layoutInflater, parent, false) as PreviewViewHolder }
            ?: throw IllegalStateException("viewType=$viewType $this")
    }

    /**
     * Throws rather than returning a default, so a preview with no matching delegate fails at this
     * point.
     */
    override fun getViewType(preview: WidgetPreview, position: Int): Int =
        findBinder(preview)?.viewType()
            ?: throw NoSuchBinderException(preview, this, "")

    override fun bind(
        position: Int,
        preview: WidgetPreview,
        payloads: MutableList<Any>,
        holder: PreviewViewHolder,
    ) {
        // Payload binding needs a PreviewBinder that both can show the preview and reports
        // hasPreviews for these payloads.
        items.asSequence()
            .filter { it is PreviewBinder }
            .map { it as PreviewBinder }
            .filter { it.canShowPreview(preview) }
            .firstOrNull { widget -> widget.hasPreviews(payloads) }
            ?.apply { bindPreview(position, preview, payloads, holder) }
            ?: run {
                // Reached when no such binder exists, including when the payloads list is empty
                // and no binder accepts it.
                onBind(position, preview, holder)
            }
    }

    override fun onBind(position: Int, preview: WidgetPreview, holder: PreviewViewHolder) {
        findBinder(preview)?.bind(preview, holder, position)
    }

    override fun onViewRecycled(holder: PreviewViewHolder) = Unit

    /**
     * List order sets priority: the first delegate whose canShowPreview returns true wins.
     */
    protected fun findBinder(preview: WidgetPreview): PreviewDelegateBase? =
        items.firstOrNull { it.canShowPreview(preview) }
}
