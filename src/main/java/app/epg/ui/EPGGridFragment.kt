/*
 * Coordinates the EPG grid screen by reaching its sibling content-group, channel, day and program
 * fragments through the find helpers and changing their adapters, views and view models directly.
 * Each screen callback moves the highlight and focus between those columns or starts a load. Loads
 * run as RxJava Single pipelines on the io scheduler, and their disposables go into the target
 * view model's disposables. The grid binding is created in onCreateView, and the back button and
 * motion layout can only be used after that.
 */
package app.epg.ui

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import ui.tv.fragment.BaseTvFragment
import ui.tv.fragment.EPGGridScreen
import app.formatting.findChannelsFragment
import app.formatting.findContentGroupsFragment
import app.formatting.findDaysFragment
import app.formatting.findProgramsFragment
import app.epg.parcel.EpgChannelsCallback
import app.click.ActionClickListener
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.base.event.ChannelAdditionalInfo
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsRequestDataHolder
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusFocus
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.UpOrDownContentGroupRequest
import com.selletix.presentation.tv.playback.ui.live.epg.grid.group.findNextContentGroup
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.LoadingState
import com.ixdezo.android.domain.feature.live.LoadingMarker
import com.selletix.presentation.tv.playback.ui.databinding.FragmentEpgGridBinding
import app.listeners.FocusChangeHandler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.tv.listeners.MultiKeyListener
import timber.log.Timber
import app.epg2.ProgramRequestData as ProgramsRequest
import app.epg2.EpgProgramsHandler
import app.logging3.AppLogger

/**
 * Implements EPGGridScreen, so the sibling fragments call these methods to hand focus or loading
 * work to another column.
 */
class EPGGridFragment : BaseTvFragment(), EPGGridScreen {

    /**
     * Assigned in onCreateView. Reading it earlier, through backButton or the motion layout,
     * throws UninitializedPropertyAccessException.
     */
    lateinit var layoutEpgGrid: FragmentEpgGridBinding

    /**
     * Reads the binding on every access, so it points at the current view and is only usable after
     * onCreateView.
     */
    val backButton: AppCompatImageView
        get() = layoutEpgGrid.backButton

    /**
     * Resets the channel column before loading a new group. It clears the selected group marker,
     * rebinds every row, turns the background to unselected and raises isLoading. Only then does
     * it ask the view model to load with LoadingMarker.BY_CONTENT_GROUP, passing the current
     * channel list so the view model can use the already shown items.
     */
    override fun requestChannelsForContentGroup(
        contentGroupId: String,
        contentGroupsList: List<EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview>
    ) {
        val channelsFragment = findChannelsFragment()
        val channelsAdapter = channelsFragment.channelsAdapter
        channelsAdapter.selectedGroupId = null
        // The payload makes RecyclerView pass "payload_visibility" to onBindViewHolder, so the
        // adapter can do a partial rebind of all itemCount rows instead of a full one.
        channelsAdapter.notifyItemRangeChanged(0, channelsAdapter.itemCount, "payload_visibility")
        channelsFragment.channelsAdapter.applyBackgroundState(BackgroundSelectedState.UnselectedState)
        channelsFragment.viewModel.isLoading.setValue(true)
        channelsFragment.viewModel.loadChannels(
            EPGChannelsRequestDataHolder(
                contentGroupsList,
                contentGroupId,
                LoadingMarker.BY_CONTENT_GROUP,
                channelsFragment.channelsAdapter.currentList as List<Parcelable>
            )
        )
    }

    /**
     * Takes a snapshot of the current channel list with the wanted group and channel ids on the
     * calling thread. It then maps and consumes it on io through two EpgChannelsCallback instances
     * that share the same view model.
     */
    override fun requestChannelFocus(data: RequestChannelFocusData) {
        val channelFragment = findChannelsFragment()
        // With an empty channel list nothing is scheduled and the request is dropped.
        if (channelFragment.channelsAdapter.itemCount > 0) {
            val model = channelFragment.viewModel
            val disposable = Single.just(
                RequestChannelFocusFocus(
                    channelFragment.channelsAdapter.currentList as List<Parcelable>,
                    data.contentGroupId,
                    data.channelId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(EpgChannelsCallback(model, 3))
                .subscribe(EpgChannelsCallback(model, 4)::invoke, Throwable::printStackTrace)
            // Stored in the view model so the subscription is disposed together with that model's
            // other work.
            model.disposables.add(disposable)
        }
    }

    /**
     * Moves focus into the program column only if it is visible, its last load succeeded and it
     * has items; otherwise it does nothing. On success it highlights the program row, moves the
     * motion layout to its end state, focuses the remembered program, and clears the channel
     * highlight. It then marks the channel list with the group of the focused program.
     */
    override fun requestChannelProgramFocus() {
        val programFragment = findProgramsFragment()
        if (programFragment.layout.channelProgramRecycler.visibility == View.VISIBLE &&
            programFragment.viewModel.loadingState2.value is LoadingState.SuccessLoading &&
            programFragment.programsAdapter.currentList.isNotEmpty()
        ) {
            programFragment.layout.selectedProgramItemBackground.root
                .setBackgroundResource(R.drawable.bg_epg_program_channel_selected_state)
            programFragment.layout.selectedProgramItemBackgroundBorder.root
                .setBackgroundResource(R.drawable.bg_epg_program_channel_border_selected_state)
            // If the programs fragment has no callback host, the motion transition is skipped and
            // the remaining steps still run.
            programFragment.getCallbackHost()?.let { gridFragment ->
                gridFragment.layoutEpgGrid.motionLayout.transitionToEnd()
            }
            val focusedPosition = programFragment.programsAdapter.focusedPosition
            // A null focusedPosition only logs. The highlight, channel reset and group marking
            // below still happen.
            if (focusedPosition != null) {
                programFragment.programsAdapter.scrollAndFocus(
                    programFragment.layout.channelProgramRecycler,
                    focusedPosition
                )
            } else {
                AppLogger.log("ignore requestChannelProgramFocus")
            }
            programFragment.getCallbackHost()?.let { gridFragment ->
                val channelsFragment = gridFragment.findChannelsFragment()
                channelsFragment.layout.selectedChannelItemBackground.setBackgroundResource(R.color.transparent)
                // post runs resetSelector later on the UI thread, after the work already queued
                // for the recycler.
                channelsFragment.layout.channelRecycler.post { channelsFragment.resetSelector() }
            }
            // Falls back to the first ProgramPreview in the list when the focused item is missing
            // or is another preview type. For example, if the focused item is a non-program row
            // and the list holds programs of group "g1", "g1" is used. If no ProgramPreview
            // exists, the value is null and the channel list is left unmarked.
            val contentGroupIdByProgram =
                (programFragment.programsAdapter.getFocusedPreview() as? EpgBasePreview.ProgramBasePreview.ProgramPreview)
                    ?.contentGroupId
                    ?: programFragment.programsAdapter.currentList
                        .filterIsInstance<EpgBasePreview.ProgramBasePreview.ProgramPreview>().firstOrNull()?.contentGroupId
            if (contentGroupIdByProgram != null) {
                programFragment.getCallbackHost()?.let { gridFragment ->
                    val channelsFragment = gridFragment.findChannelsFragment()
                    val channelsAdapter = channelsFragment.channelsAdapter
                    channelsAdapter.selectedGroupId = contentGroupIdByProgram
                    channelsAdapter.notifyItemRangeChanged(0, channelsAdapter.itemCount, "payload_visibility")
                    // Sets the selector animator progress and calls update so the change is
                    // applied immediately.
                    channelsFragment.selectorAnimator.progress = 0.5f
                    channelsFragment.selectorAnimator.update()
                }
            }
        }
    }

    /**
     * Looks up the group by uuid among ContentGroupPreview items only. On a match it scrolls to
     * it, records it as the focused position and requests focus. The day container highlight, the
     * selectedContentGroupId update and the channel reset run even when no group matches.
     */
    override fun focusContentGroup(
        contentGroupId: String,
        contentGroupsPreview: String?
    ) {
        val contentGroupsFragment = findContentGroupsFragment()
        val contentGroupAdapter = contentGroupsFragment.contentGroupAdapter
        val contentGroupsList = contentGroupsFragment.binding.contentGroupRecycler
        val index = contentGroupAdapter.currentList.indexOfFirst {
            it is EpgBasePreview.ContentGroupBasePreview.ContentGroupPreview && it.uuid == contentGroupId
        }
        // indexOfFirst returns -1 when no group has this uuid, so scrolling and focus are skipped.
        if (index != -1) {
            contentGroupsList.scrollToPosition(index)
            val log = Timber.Forest
            log.tag("FOCUS_TROUBLES")
            log.d("findItemFocus $index, size = ${contentGroupsList.childCount}")
            // scrollToPosition does not lay out rows at once, so the view holder can be null here.
            // In that case the safe call skips requestFocus, but focusedPosition is still
            // recorded.
            contentGroupAdapter.lastFocusableItemView = contentGroupsList.findViewHolderForAdapterPosition(index)?.itemView
            contentGroupAdapter.focusedPosition = index
            contentGroupAdapter.lastFocusableItemView?.requestFocus()
            contentGroupAdapter.setBackgroundState(BackgroundSelectedState.SelectedState)
            log.tag("FOCUS_TROUBLES")
            log.d("lastFocusableItemView ${contentGroupAdapter.lastFocusableItemView}")
        }
        contentGroupsFragment.binding.epgContentGroupDay.epgContentGroupSelectionContainer
            .setBackgroundResource(R.drawable.epg_cg_day_selected_state)
        // A null preview id keeps the previously selected group id.
        contentGroupsPreview?.let {
            contentGroupsFragment.viewModel.selectedContentGroupId = it
        }
        contentGroupsFragment.getCallbackHost()?.let { gridFragment ->
            val channelsFragment = gridFragment.findChannelsFragment()
            channelsFragment.layout.selectedChannelItemBackground.setBackgroundResource(R.color.transparent)
            channelsFragment.layout.channelRecycler.post { channelsFragment.resetSelector() }
        }
    }

    /**
     * Leaves the group column without losing its place. The background switches to LastFocusState
     * and only the remembered row is refreshed, so it redraws in that state. If no position was
     * remembered, only the background states change.
     */
    override fun restoreContentGroupFocus() {
        val contentGroupsFragment = findContentGroupsFragment()
        val contentGroupAdapter = contentGroupsFragment.contentGroupAdapter
        contentGroupAdapter.setBackgroundState(BackgroundSelectedState.LastFocusState)
        contentGroupAdapter.focusedPosition?.let {
            contentGroupAdapter.focusChanged(it)
            contentGroupAdapter.notifyItemChanged(it)
        }
        contentGroupsFragment.binding.epgContentGroupDay.epgContentGroupSelectionContainer
            .setBackgroundResource(R.drawable.bg_epg_cg_day_unselected_state)
    }

    /**
     * Switches the program column to a new channel. It hides the days list and points the days
     * view model at the channel uuid. It builds a request from the channel's catch-up, protection,
     * purchase and saved-day fields, cancels earlier loads, posts a loading state and starts a
     * fresh pipeline.
     */
    override fun requestProgram(program: EpgBasePreview.ChannelBasePreview.ChannelPreview) {
        val programFragment = findProgramsFragment()
        Log.d(
            "CU_UPSELL",
            "Fragment.requestProgram: number=${program.number} isCatchupEnable=${program.isCatchupEnable}" +
                    " pastSavedDays=${program.pastSavedDays} futureSavedDays=${program.futureSavedDays}"
        )
        programFragment.getCallbackHost()?.let { gridFragment ->
            val channelId = program.uuid
            val daysFragment = gridFragment.findDaysFragment()
            if (daysFragment.layout.programsDaysRecycler.visibility == View.VISIBLE) {
                daysFragment.layout.programsDaysRecycler.visibility = View.GONE
            }
            daysFragment.viewModel.searchQuery = channelId
        }
        val model = programFragment.viewModel
        val request = ProgramsRequest(
            ChannelAdditionalInfo(
                uuid = program.uuid,
                isCatchUpExist = program.isCatchupEnable,
                isVirtual = program.isVirtual,
                contentGroupId = program.contentGroupId,
                catchUpTier = program.catchUpTier,
                pinProtected = program.isProtected,
                pastSavedDays = program.pastSavedDays,
                purchaseState = program.purchaseState
            ),
            program.contentGroupId,
            program.pastSavedDays.toLong(),
            program.futureSavedDays.toLong()
        )
        // Drop any running programs request before starting a new one.
        model.programObserver?.dispose()
        model.programObserver = null
        // clear disposes everything in the composite but keeps it usable. That matters because new
        // subscriptions are added to disposables just below.
        model.compositeDisposable.clear()
        model.programObserver?.dispose()
        model.programObserver = null
        model.disposables.clear()
        // lastChannelId stays empty while the old work is cancelled and the loading state is
        // posted, and is set to the new uuid only afterwards.
        model.lastChannelId = ""
        // Skips posting when a Loading state is already set, so fast channel switches do not post
        // it twice.
        if (model.loadingState2.value !is LoadingState.Loading) {
            model.postLoadingState()
        }
        model.lastChannelId = program.uuid
        val log = Timber.Forest
        log.tag("CU_UPSELL")
        log.d(
            "requestProgram: uuid=${program.uuid} isCatchUpExist=${program.isCatchupEnable}" +
                    " pastSavedDays=${program.pastSavedDays} from=${program.pastSavedDays.toLong()}" +
                    " to=${program.futureSavedDays.toLong()}"
        )
        // The pipeline runs entirely on the io scheduler, so onProgramsLoadingStarted and
        // onProgramsLoaded are invoked off the main thread. A failure, e.g. in mapPrograms, is
        // printed by the error handler.
        model.disposables.addAll(
            Single.just(request)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnSubscribe(EpgProgramsHandler(model, 3)::invoke)
                .map(EpgProgramsHandler(model, 4)::invoke)
                .subscribe(EpgProgramsHandler(model, 5)::invoke, Throwable::printStackTrace)
        )
    }

    /**
     * Requires the group adapter to have a focusedPosition. If it is null, !! throws
     * NullPointerException before anything is scheduled. findNextContentGroup runs on io with the
     * channel item, every group item and that position, and its result is passed to
     * onUpOrDownContentGroup on an io thread.
     */
    override fun loadUpOrDownContentGroup(itemData: EpgBasePreview.ChannelBasePreview) {
        val contentGroupFragment = findContentGroupsFragment()
        val model = contentGroupFragment.viewModel
        val disposable = Single.just(
            UpOrDownContentGroupRequest(
                itemData,
                contentGroupFragment.contentGroupAdapter.currentList.map { it as EpgBasePreview },
                contentGroupFragment.contentGroupAdapter.focusedPosition!!
            )
        )
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .map(UpOrDownContentGroupRequest::findNextContentGroup)
            .subscribe(model::onUpOrDownContentGroup, Throwable::printStackTrace)
        model.disposables.add(disposable)
    }

    /**
     * Inflates the binding without attaching it to the container, so the fragment manager can add
     * the returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        layoutEpgGrid = FragmentEpgGridBinding.inflate(inflater, container, false)
        return layoutEpgGrid.root
    }

    /**
     * Attaches key, click and focus listeners to the back button, each built around this fragment.
     * This needs the binding created in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        backButton.setOnKeyListener(MultiKeyListener(this, 1))
        backButton.setOnClickListener(ActionClickListener(this, 5))
        backButton.onFocusChangeListener = FocusChangeHandler(this, 3)
    }
}
