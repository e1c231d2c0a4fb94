/*
 * Fills an inflated ViewStub with either a live-or-recorded event summary or a player channel's
 * current and next programmes. Each public constructor fixes kind and the stored data, so a caller
 * cannot pair a model with the wrong branch. onInflate looks up the required child views in order,
 * builds a holder for them, stores it in gridBindings.inflatedViews under viewKey and writes the
 * item's text; the first missing child raises NullPointerException carrying its resource name.
 */
package app.view.inflate

import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import app.binding.GridItemInfoStubsBinding
import app.binding.PlayerChannelInfoBinding
import app.grid.info.EventLiveOrRecordInfoItem
import app.grid.info.GridInfo
import app.grid.info.PlayerChannelGridInfo
import app.tvplatform.ViewUtils
import app.ui.binding4.EventLiveOrRecordViewHolder
import com.google.android.gms.internal.measurement.f4_2
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.util.grid.GridItemInfoLayoutManager

/**
 * The private constructor takes data untyped; kind 1 reads it as a GridItemInfoStubsBinding whose
 * root context supplies resources.
 */
class ProgramViewStubInflater private constructor(
    private val gridBindings: GridItemInfoLayoutManager,
    private val viewKey: String,
    private val data: Any,
    private val model: GridInfo,
        private val kind: Int,
) : ViewStub.OnInflateListener {

    /**
     * Channel-info variant: stores the stubs binding as data and sets kind 1, which the else
     * branch of onInflate handles.
     */
    constructor(
        gridBindings: GridItemInfoLayoutManager,
        viewKey: String,
        binding: GridItemInfoStubsBinding,
        item: PlayerChannelGridInfo,
    ) : this(gridBindings, viewKey, binding, item, 1)

    /**
     * Event variant: sets kind 0 and stores layoutManager as data.
     */
    constructor(
        gridBindings: GridItemInfoLayoutManager,
        viewKey: String,
        item: EventLiveOrRecordInfoItem,
        layoutManager: GridItemInfoLayoutManager,
    ) : this(gridBindings, viewKey, layoutManager, item, 0)

    /**
     * view must be non-null, because both branches dereference it with !!.
     */
    override fun onInflate(stub: ViewStub?, view: View?) {
        when (kind) {
            0 -> {
                val viewHolderItem = model as EventLiveOrRecordInfoItem

                // missingViewId moves to the next id before each lookup, so if eventDateInfo is
                // found but eventSubtitle is absent, the message names eventSubtitle.
                var missingViewId = R.id.eventDateInfo
                val eventDateInfo = ViewUtils.findChildViewById(R.id.eventDateInfo, view!!) as TextView?
                if (eventDateInfo != null) {
                    missingViewId = R.id.eventSubtitle
                    val eventSubtitle = ViewUtils.findChildViewById(R.id.eventSubtitle, view) as TextView?
                    if (eventSubtitle != null) {
                        missingViewId = R.id.eventTitle
                        val eventTitle = ViewUtils.findChildViewById(R.id.eventTitle, view) as TextView?
                        if (eventTitle != null) {
                            // The root must be a LinearLayout; it is passed as both root and
                            // container to EventLiveOrRecordViewHolder.
                            val mediaContentLayout = view as LinearLayout

                            val viewHolder = EventLiveOrRecordViewHolder(
                                mediaContentLayout,
                                mediaContentLayout,
                                eventDateInfo,
                                eventSubtitle,
                                eventTitle,
                            )
                            gridBindings.inflatedViews[viewKey] = viewHolder

                            val title = viewHolderItem.title
                            val subtitle = viewHolderItem.description
                            eventTitle.text = title
                            // A blank description (empty or whitespace only) hides the subtitle
                            // row instead of showing empty text.
                            when {
                                subtitle.isBlank() -> eventSubtitle.visibility = View.GONE
                                else -> eventSubtitle.text = subtitle
                            }

                            val channelName = viewHolderItem.channelName
                            val time = viewHolderItem.eventTimesTemp
                            val eventType = viewHolderItem.eventType
                            // The date line combines channel name, event times and event type
                            // through the layout manager's companion builder, using the date
                            // view's context for resources; the result is turned into a String.
                            val dateInfo = GridItemInfoLayoutManager.buildBroadcastSubtitle(
                                channelName,
                                time,
                                eventType,
                                eventDateInfo.context,
                            ).toString()
                            f4_2.r(eventDateInfo, dateInfo)

                            mediaContentLayout.visibility = View.VISIBLE
                            return
                        }
                    }
                }
                // Reached only when one of the three child lookups returned null.
                val layoutId = view.resources.getResourceName(missingViewId)
                throw NullPointerException("Missing required view with ID: ".plus(layoutId))
            }
            else -> {
                // Both casts hold for objects built through the channel-info constructor, which
                // pairs this binding with a PlayerChannelGridInfo.
                val binding = data as GridItemInfoStubsBinding
                val item = model as PlayerChannelGridInfo

                // Four children are required, checked in the order current name, current time,
                // next name, next time, with missingViewId advanced before each.
                var missingViewId = R.id.currentProgramName
                val currentProgramName =
                    ViewUtils.findChildViewById(R.id.currentProgramName, view!!) as AppCompatTextView?
                if (currentProgramName != null) {
                    missingViewId = R.id.currentProgramTime
                    val currentProgramTime =
                        ViewUtils.findChildViewById(R.id.currentProgramTime, view) as AppCompatTextView?
                    if (currentProgramTime != null) {
                        // The root must be a LinearLayoutCompat; it is passed as both root and
                        // container of PlayerChannelInfoBinding.
                        val channelName = view as LinearLayoutCompat
                        missingViewId = R.id.nextProgramName
                        val nextProgramName =
                            ViewUtils.findChildViewById(R.id.nextProgramName, view) as AppCompatTextView?
                        if (nextProgramName != null) {
                            missingViewId = R.id.nextProgramTime
                            val nextProgramTime =
                                ViewUtils.findChildViewById(R.id.nextProgramTime, view) as AppCompatTextView?
                            if (nextProgramTime != null) {
                                gridBindings.inflatedViews[viewKey] = PlayerChannelInfoBinding(
                                    channelName,
                                    channelName,
                                    currentProgramName,
                                    currentProgramTime,
                                    nextProgramName,
                                    nextProgramTime,
                                )

                                // The root is made visible before any text is set.
                                channelName.visibility = View.VISIBLE

                                // Resources come from the stubs binding's root, not from the
                                // inflated view.
                                val resources = binding.root.context.resources

                                val channel = item.channelInfo
                                val currentProgram = channel.currentProgram
                                val nextProgram = channel.nextProgram

                                // Both time strings use the same format resource, with start and
                                // end time as its two arguments.
                                val currentProgramTimeStr = resources.getString(
                                    R.string.player_program_time_range,
                                    currentProgram.startTime,
                                    currentProgram.endTime,
                                )

                                val nextProgramTimeStr = resources.getString(
                                    R.string.player_program_time_range,
                                    nextProgram.startTime,
                                    nextProgram.endTime,
                                )

                                currentProgramTime.text = currentProgramTimeStr
                                currentProgramName.text = channel.currentProgram.name

                                // The next-programme name and time are made visible on every
                                // inflation, whatever state the layout gave them.
                                ViewUtils.show(nextProgramName)
                                ViewUtils.show(nextProgramTime)

                                nextProgramName.text = channel.nextProgram.name
                                nextProgramTime.text = nextProgramTimeStr
                                return
                            }
                        }
                    }
                }
                // Reached only when one of the four child lookups returned null.
                val layoutId = view.resources.getResourceName(missingViewId)
                throw NullPointerException("Missing required view with ID: ".plus(layoutId))
            }
        }
    }
}
