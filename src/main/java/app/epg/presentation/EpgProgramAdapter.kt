/*
 * Binds EPG program rows, sets each row's click action and tracks which row has focus. Focus on a
 * program row records its view and position in focusedView and focusedPosition and applies the
 * selected background. onSelected and onUnselected then restyle that recorded row's progress bar,
 * so they do nothing until a program has been focused or a day change has set it. Every user
 * event, whether from a click listener or a focus change, goes through this adapter's own
 * EpgEventListener overrides, which forward it to delegate.
 */
package app.epg.presentation

import android.view.View
import android.view.ViewGroup
import app.click.ActionClickListener
import app.adapter.ItemListAdapter
import com.selletix.presentation.tv.core.recycler.view.core.widget.WidgetBinderAdapter
import app.viewholder.CastFrameLayoutViewHolder
import app.viewholder.ConstraintLayoutViewHolder
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BaseEpgAdapter
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.ixdezo.android.domain.model.live.epg.CatchupState
import app.listener.EpgEventListener
import timber.log.Timber
import app.ui.row.ProgramViewHolder
import viewholder.BaseViewHolder

/**
 * Adapter that shows [EpgBasePreview.ProgramBasePreview] items.
 */
class EpgProgramAdapter(
    @JvmField val delegate: EpgEventListener,
    widgetFactory: WidgetBinderAdapter
) : BaseEpgAdapter(
    EpgDiffCallback() as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>,
    widgetFactory
), EpgEventListener {

    /**
     * super runs first, so the base binding is done before the click listener is set. A listener
     * is attached only when the holder has the layout type expected for the item.
     */
    override fun bindPreview(holder: BaseViewHolder, item: EpgBasePreview, position: Int) {
        super.bindPreview(holder, item, position)
        when (item) {
            is EpgBasePreview.ProgramBasePreview.CuUpsellPreview -> {
                if (holder is ConstraintLayoutViewHolder) {
                    holder.binding.root.setOnClickListener(
                        View.OnClickListener { onUpsellClicked() }
                    )
                }
            }
            is EpgBasePreview.ProgramBasePreview.ProgramPreview -> {
                // IN_LIVE opens the program. AVAILABLE opens it only if the channel has catch-up
                // and otherwise hands the click to ActionClickListener. NOT_AVAILABLE routes a
                // plain click to onItemLongClicked.
                when (item.catchupState) {
                    CatchupState.IN_LIVE -> {
                        if (holder is CastFrameLayoutViewHolder) {
                            holder.itemView.setOnClickListener { view: View ->
                                onProgramClicked(item)
                            }
                        }
                    }

                    CatchupState.AVAILABLE -> {
                        if (holder is CastFrameLayoutViewHolder) {
                            if (item.channelAdditionalInfo.isCatchUpExist) {
                                holder.itemView.setOnClickListener { view: View ->
                                    onProgramClicked(item)
                                }
                            } else {
                                holder.itemView.setOnClickListener(ActionClickListener(this, 3))
                            }
                        }
                    }

                    CatchupState.NOT_AVAILABLE -> {
                        if (holder is CastFrameLayoutViewHolder) {
                            holder.itemView.setOnClickListener { listener: View ->
                                onItemLongClicked(item)
                            }
                        }
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * Non-program previews, such as the upsell row, leave the recorded focus untouched, so
     * focusedView keeps pointing at the last focused program.
     */
    override fun onPreviewFocused(view: View, item: EpgBasePreview, position: Int) {
        when (item) {
            is EpgBasePreview.ProgramBasePreview.ProgramPreview -> {
                onProgramSelected(item)
                focusedView = view
                focusedPosition = position
                applyBackgroundState(BackgroundSelectedState.SelectedState)
            }
            else -> Unit
        }
    }

    override fun onSelected() {
        // The programProgress view must have margin layout params; any other type makes the cast
        // below throw.
        focusedView?.let { viewCurrentProgram ->
            viewCurrentProgram.findViewById<View>(R.id.programProgress)?.let { viewProgram ->
                val lp = viewProgram.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = viewCurrentProgram.resources.getDimension(R.dimen.padding_2).toInt()
                lp.leftMargin = viewCurrentProgram.resources.getDimension(R.dimen.item_program_progress_start_margin).toInt()
                viewProgram.layoutParams = lp
            }
            val viewProgram = viewCurrentProgram.findViewById<View>(R.id.programProgress)
            viewProgram?.layoutParams?.let { programLayoutParams ->
                var pctWidth = 0L
                // Layout widths of MATCH_PARENT or WRAP_CONTENT are negative, and a row not yet
                // measured has width 0. Both keep the ratio at 0 and pick the non-full drawable,
                // and the check also avoids dividing by zero.
                if (viewCurrentProgram.width > 0 && programLayoutParams.width > 0) {
                    // Multiplying as Long keeps the product from overflowing Int. Example: a 390
                    // px bar in a 400 px row gives 97, so the full drawable is used; 380 px gives
                    // 95.
                    pctWidth = (programLayoutParams.width * 100L) / viewCurrentProgram.width
                }
                if (pctWidth >= 97) {
                    viewProgram.setBackgroundResource(R.drawable.bg_epg_program_progress_selected_full)
                } else {
                    viewProgram.setBackgroundResource(R.drawable.bg_epg_program_progress_selected)
                }
            }
            viewCurrentProgram.findViewById<View>(R.id.item_epg_program)?.let { program ->
                program.setBackgroundResource(R.drawable.bg_epg_program_channel_unselected_state)
            }
        }
    }

    override fun onUnselected() {
        // Undoes onSelected on the recorded row: the bottom margin goes back to 0 and the
        // unselected progress drawables are chosen by the same 97 percent rule. The
        // item_epg_program background set in onSelected is left as it is.
        focusedView?.let {  viewCurrentProgram ->
            viewCurrentProgram.findViewById<View>(R.id.programProgress)?.let { viewProgram ->
                val lp = viewProgram.layoutParams as ViewGroup.MarginLayoutParams
                lp.bottomMargin = 0
                lp.leftMargin = viewCurrentProgram.resources.getDimension(R.dimen.item_program_progress_start_margin).toInt()
                viewProgram.layoutParams = lp
            }
            val viewProgram = viewCurrentProgram.findViewById<View>(R.id.programProgress)
            viewProgram?.layoutParams?.let { programLayoutParams ->
                var pctWidth = 0L
                if (viewCurrentProgram.width > 0 && programLayoutParams.width > 0) {
                    pctWidth = (programLayoutParams.width * 100L) / viewCurrentProgram.width
                }
                if (pctWidth >= 97) {
                    viewProgram.setBackgroundResource(R.drawable.bg_epg_program_progress_full)
                } else {
                    viewProgram.setBackgroundResource(R.drawable.bg_epg_program_progress)
                }
            }
        }
    }

    /**
     * Returns the index of the live program for today, or of the program starting at the day's
     * startTime for any other day. find yields null when nothing matches, and indexOf(null) then
     * gives -1 unless the list holds a null.
     */
    fun indexOfPreview(item: EpgBasePreview.ProgramDaysPreview): Int {
        return when (item) {
            is EpgBasePreview.ProgramDaysPreview.TodayPreview -> differ.currentList.find {
                it is EpgBasePreview.ProgramBasePreview.ProgramPreview && it.catchupState == CatchupState.IN_LIVE
            }.run { differ.currentList.indexOf(this) }
            else -> differ.currentList.find {
                (it is EpgBasePreview.ProgramBasePreview.ProgramPreview && it.start == item.startTime)
            }.run { differ.currentList.indexOf(this) }
        }
    }

    /** Rebinds the program row at [position] in place, so its progress and live state follow the clock. */
    fun refreshFocusedItem(position: Int) {
        notifyItemChanged(position)
    }

    fun onDayChanged(
        horizontalGridView: androidx.leanback.widget.BaseGridView,
        position: Int
    ) {
        Timber.d("updateUIAfterChangeDay: $position")
        // After scrolling, the holder may not be laid out yet, so findViewHolderForAdapterPosition
        // can return null. focusedView is then cleared while focusedPosition still takes the new
        // position.
        horizontalGridView.scrollToPosition(position)
        val current = horizontalGridView.findViewHolderForAdapterPosition(position)
        focusedView = current?.itemView
        focusedPosition = position
        applyBackgroundState(BackgroundSelectedState.LastFocusState)
    }

    /**
     * The overrides below only forward to delegate. The click listeners set in bindPreview call
     * them, so each row event ends up at the delegate.
     */
    override fun onBackPressed() {
        delegate.onBackPressed()
    }

    override fun onUpsellClicked() {
        delegate.onUpsellClicked()
    }

    override fun onProgramClicked(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
        delegate.onProgramClicked(program)
    }

    override fun onProgramSelected(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
        delegate.onProgramSelected(program)
    }

    override fun onChannelSelected(channelId: String) {
        delegate.onChannelSelected(channelId)
    }

    override fun onItemLongClicked(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
        delegate.onItemLongClicked(program)
    }

    override fun onProgramAction(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
        delegate.onProgramAction(program)
    }

    fun z(holder: ProgramViewHolder) {
        val adapterPosition = holder.bindingAdapterPosition
        // A holder that is no longer bound reports -1, RecyclerView.NO_POSITION, and getOrNull
        // covers a position past the current list. In both cases nothing happens, and only an
        // upsell row triggers onUpsellClicked.
        if (adapterPosition != -1) {
            val item = differ.currentList.getOrNull(adapterPosition)
            when (item) {
                is EpgBasePreview.ProgramBasePreview.CuUpsellPreview -> onUpsellClicked()
                else -> Unit
            }
        }
    }
}
