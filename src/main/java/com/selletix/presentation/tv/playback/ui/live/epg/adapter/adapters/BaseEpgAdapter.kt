/*
 * Base RecyclerView adapter for EPG rows whose items are EpgBasePreview entries held by an async
 * differ that diffs on a shared two-thread pool. View types, holder creation and binding go
 * through the widget binder, and binding also installs a focus listener and restores focus.
 * scrollAndFocus sets focus directly, while a pending or last focus position is applied the next
 * time that position is bound. Subclasses supply the focus and selection hooks.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters

import android.view.View
import android.view.ViewGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import app.dispatch.DispatchRunnable
import app.widget.adapter.FocusChangeListener
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil.ItemCallback as AdapterConfig
import recycler.BaseRecyclerAdapter
import recycler.ExecutorHolder
import recycler.PreviewHolderBase
import solretix.PreviewViewHolder
import io.reactivex.disposables.Disposable
import viewholder.BaseViewHolder
import java.util.LinkedHashMap
import java.util.concurrent.Executors

abstract class BaseEpgAdapter(
    adapterConfig: AdapterConfig<Any>,
    val widgetFactory: WidgetBinderAdapter
) : BaseRecyclerAdapter<Any>(AsyncDifferConfig.Builder(adapterConfig).setBackgroundThreadExecutor(sharedExecutor()).build()) {

    /**
     * Volatile makes writes visible across threads; only this field is marked.
     */
    @Volatile
    var focusedView: View? = null
    var focusedPosition: Int? = null
    /**
     * bindHolder claims focus for this position when it is bound and then resets it to null, so
     * each request applies once.
     */
    var pendingFocusPosition: Int? = null
    /**
     * Set through rememberLastFocus; on bind it makes that item focused, applies the last-focus
     * state, then clears.
     */
    var lastFocusPosition: Int? = null

    /**
     * Selects the position first, then looks up its holder. If the item is not laid out yet the
     * lookup gives null, so focusedView stays null and nothing is posted, though focusedPosition
     * is still set.
     */
    fun scrollAndFocus(recyclerView: androidx.leanback.widget.BaseGridView, position: Int) {
        recyclerView.setSelectedPosition(position)
        focusedView = recyclerView.findViewHolderForAdapterPosition(position)?.itemView
        focusedPosition = position
        focusedView?.post(
            DispatchRunnable(this, 24)
        )
    }

    /**
     * Returns null when nothing is focused or the position is negative; a position past the end of
     * the current list throws.
     */
    fun getFocusedPreview(): EpgBasePreview? {
        val index = focusedPosition?: return null
        return if (index > - 1) {
            differ.currentList[index] as EpgBasePreview
        } else {
            null
        }
    }

    open fun bindPreview(holder: BaseViewHolder, preview: EpgBasePreview, position: Int) {
        widgetFactory.onBind(position, preview, holder as PreviewViewHolder)
    }

    /**
     * Binds, installs a per-position focus listener, then honours the pending and last focus
     * requests in that order; if both match, the second overwrites the same fields with the same
     * holder.
     */
    open fun bindHolder(holder: BaseViewHolder, position: Int) {
        val preview = differ.currentList[position] as EpgBasePreview
        bindPreview(holder, preview, position)
        holder.itemView.setOnFocusChangeListener(
            FocusChangeListener(this, preview, position, 1)
        )
        // Restore the pending focus once its position is bound.
        val previewPending = differ.currentList[position] as EpgBasePreview
        if (position == pendingFocusPosition) {
            focusedView = holder.itemView
            focusedPosition = position
            focusedView?.let { view ->
                view.post(DispatchRunnable(this, 24))
            }
            pendingFocusPosition = null
        }

        val previewLast = differ.currentList[position] as EpgBasePreview
        // Unlike the pending branch, nothing is posted here; only the last-focus background state
        // is applied.
        if (position == lastFocusPosition) {
            focusedView = holder.itemView
            focusedPosition = position
            focusedView?.let {
                applyBackgroundState(BackgroundSelectedState.LastFocusState)
            }
            lastFocusPosition = null
        }
    }

    fun rememberLastFocus(position: Int) {
        lastFocusPosition = position
    }

    /**
     * Selected and unselected states call the subclass hooks; the last-focus state calls neither.
     */
    fun applyBackgroundState(backgroundState: BackgroundSelectedState) {
        when (backgroundState) {
            is BackgroundSelectedState.SelectedState -> onSelected()
            is BackgroundSelectedState.UnselectedState -> onUnselected()
            is BackgroundSelectedState.LastFocusState -> Unit
        }
    }

    /**
     * Final so view types always come from the widget binder that also creates the matching
     * holders.
     */
    final override fun getItemViewType(position: Int): Int {
        val epgPreview = differ.currentList[position] as WidgetPreview
        return widgetFactory.getViewType(epgPreview, position)
    }

    override fun onBindViewHolder(viewHolder: PreviewHolderBase, position: Int) {
        bindHolder(viewHolder as BaseViewHolder, position)
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolderBase {
        return widgetFactory.createHolder(parent, viewType) as BaseViewHolder
    }

    abstract fun onPreviewFocused(focusedView: View, preview: EpgBasePreview, position: Int)
    abstract fun onSelected()
    abstract fun onUnselected()

    companion object {
        // Creates the fixed two-thread pool once under the holder's lock and reuses it for every
        // adapter instance, even when several are built concurrently.
        private fun sharedExecutor() = synchronized(ExecutorHolder.lock) {
            ExecutorHolder.executor?: Executors.newFixedThreadPool(2).also {
                ExecutorHolder.executor = it
                }
        }

        // Disposes the tracked channel subscription and stores the new one in its place.
        @JvmStatic
        fun replaceDisposable(newDisposable: Disposable, trackMap: LinkedHashMap<String, Disposable?> ) {
            val iterator = trackMap.iterator()
            while (iterator.hasNext()) {
                val disposable = iterator.next()
                val key = disposable.key
                if (key == "CHANNEL_DISPOSABLE") {
                    disposable.value?.dispose()
                }
            }
            // Re-putting an existing key keeps its place in the LinkedHashMap order; an absent key
            // is appended.
            trackMap["CHANNEL_DISPOSABLE"] = null
            trackMap["CHANNEL_DISPOSABLE"] = newDisposable
        }
    }
}
