/*
 * Binds channel rows in the EPG channel column and reacts to their focus, reporting to
 * channelPreviewListener, which also serves as this class's own ChannelPreviewListener through
 * delegation. Rows are read from differ.currentList and compared by ChannelDiffCallback.
 * selectedGroupId controls which rows are visible, and both the full bind and the
 * PAYLOAD_VISIBILITY partial bind apply that same rule. Focus on a channel schedules
 * onChannelPreviewSelected on the main thread, while focus on the favorite placeholder subscribes
 * an empty Completable; both pass their Disposable to replaceDisposable with mDisposables.
 */
package epg.channel

import android.view.View
import io.reactivex.internal.functions.Functions
import app.ui.holder2.ChannelViewHolder
import channellistener.ChannelPreviewListener
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BaseEpgAdapter
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit
import recycler.PreviewHolderBase
import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter as ViewHolderBinder

class ChannelPreviewAdapter(
    val channelPreviewListener: ChannelPreviewListener,
    adapterConfig: ViewHolderBinder,
) : BaseEpgAdapter(ChannelDiffCallback(), adapterConfig), ChannelPreviewListener by channelPreviewListener {

    var firstSelection = true
    /**
     * Holds the focus subscriptions handed to replaceDisposable, keyed by String and kept in
     * insertion order.
     */
    val mDisposables = LinkedHashMap<String, io.reactivex.disposables.Disposable?>()

    /**
     * Null shows every row; otherwise only non-header rows whose contentGroupId equals it stay
     * visible. Being a plain var, changing it rebinds nothing by itself, so rows change only on
     * their next bind or PAYLOAD_VISIBILITY update.
     */
    var selectedGroupId: String? = null // optional group marker

    /** Whether the column holds a channel row yet, so focus may move on to the programs. */
    val contentReady: Boolean
        get() = differ.currentList.any { it is EpgBasePreview.ChannelBasePreview.ChannelPreview }
    companion object {
        const val  PAYLOAD_VISIBILITY = "payload_visibility"
    }
    override fun bindPreview(holder: viewholder.BaseViewHolder,
                             data: EpgBasePreview,
                             position: Int) {

        // Throws ClassCastException for any other holder; the click listener is set again on each
        // bind, so a click reports the data of the latest bind.
        holder as ChannelViewHolder
        super.bindPreview(holder, data, position)
        holder.itemView.setOnClickListener {
            channelPreviewListener.onChannelClicked(
                data
            )
        }
    }

    override fun bindHolder(holder: viewholder.BaseViewHolder, position: Int) {
        holder as ChannelViewHolder
        bindChannelHolder(holder, position)
    }

    override fun onPreviewFocused(view: View, preview: EpgBasePreview, position: Int) {
        if (preview is EpgBasePreview.ChannelBasePreview.ChannelPreview) {
            channelPreviewListener.onChannelFocused(preview)
            focusedView = view
            focusedPosition = position
            if (firstSelection) {
                firstSelection = false
            }
            // Even with a zero delay, delay() moves the emission onto the computation scheduler
            // and observeOn then posts it to the main thread, so onChannelPreviewSelected arrives
            // later, after this method has already called onFocusChanged and onFocusHandled.
            val source = Observable.just(preview)
            val unit = TimeUnit.MILLISECONDS
            val scheduler = Schedulers.computation()
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(unit, "unit is null")
            io.reactivex.internal.functions.ObjectHelper.requireNonNull(scheduler, "scheduler is null")
            replaceDisposable(
                source.delay(0L, unit, scheduler)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ channelPreviewListener.onChannelPreviewSelected(preview) }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION),
                mDisposables
            )
            channelPreviewListener.onFocusChanged()
            applyBackgroundState(BackgroundSelectedState.SelectedState)
        } else if (preview is EpgBasePreview.ChannelBasePreview.FavoritePlugPreview) {
            channelPreviewListener.onChannelFocused(preview)
            focusedView = view
            focusedPosition = position
            // The empty Completable completes at once without calling the listener; only its
            // Disposable goes through replaceDisposable, as in the channel branch.
            val completable = io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
            val scheduler = Schedulers.io()
            replaceDisposable(
                completable.subscribeOn(scheduler).observeOn(scheduler).subscribe(),
                mDisposables
            )
            channelPreviewListener.onFocusChanged()
            channelPreviewListener.onFavoritePlugFocused()
            applyBackgroundState(BackgroundSelectedState.UnselectedState)
        }
        // Runs for every preview type, including those matching neither branch, which get no other
        // callback and leave focusedView and focusedPosition as they were.
        channelPreviewListener.onFocusHandled(preview)
    }

    override fun onSelected() {
    }

    override fun onUnselected() {
    }

    /**
     * Shared bind logic for both normal bind and payload updates.
     */
    fun bindChannelHolder(holder: ChannelViewHolder, position: Int) {
        super.bindHolder(holder, position)
        val preview = differ.currentList[position] as EpgBasePreview.ChannelBasePreview
        // With selectedGroupId "A", a channel row in group A is VISIBLE, while the header of group
        // A and every row of group B are INVISIBLE and so keep their layout space.
        holder.itemView.visibility = when {
            selectedGroupId == null -> View.VISIBLE   // no grouping applied
            preview.contentGroupId == selectedGroupId && preview !is EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview -> View.VISIBLE
            else -> View.INVISIBLE
        }
    }

    override fun getItemId(position: Int): Long {
        val item = differ.currentList[position] as EpgBasePreview.ChannelBasePreview
        // The three Int hash codes are added before widening, so a sum past Int.MAX_VALUE wraps to
        // a negative Int first and the id always stays within Int range.
        return (item.uuid.hashCode() + item.name
            .hashCode() + item.contentGroupId.hashCode()).toLong()
    }

    override fun onBindViewHolder(holder: PreviewHolderBase, position: Int) {
        holder as ChannelViewHolder
        bindChannelHolder(holder, position)
    }

    override fun onBindViewHolder(
        holder: PreviewHolderBase,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as ChannelViewHolder
        // This payload only reapplies the selectedGroupId rule and skips super.bindHolder; the
        // rule repeats bindChannelHolder's and must stay identical to it. Any other payload, or
        // none, falls back to a full bind.
        if (payloads.contains(PAYLOAD_VISIBILITY)) {
            val preview = differ.currentList[position] as EpgBasePreview.ChannelBasePreview
            holder.itemView.visibility = when {
                selectedGroupId == null -> View.VISIBLE   // no grouping applied
                preview.contentGroupId == selectedGroupId && preview !is EpgBasePreview.ChannelBasePreview.ChannelHeaderPreview -> View.VISIBLE
                else -> View.INVISIBLE
            }
        } else {
            bindChannelHolder(holder, position)
        }
    }
}
