/*
 * Shows the programme column of the live EPG grid for one channel and relays what the user does in
 * it. The view model drives it: bindData subscribes handlers that switch between the empty text,
 * the skeleton and the list. Those handlers also submit or refresh the adapter's rows, push day
 * lists into the days fragment found through the callback host, and forward play or close events
 * to the host activity's playback fragment. Adapter callbacks come back through the
 * EpgProgramsCallbacks overrides, which hand clicks to the view model and move focus or selection
 * in the days and channels lists. The view model's lastChannelId is shared state: it decides which
 * Initial lists are applied and names the channel in the upsell result.
 */
package com.selletix.presentation.tv.playback.ui.live.epg.grid.programs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.playback.ui.databinding.FragmentEpgProgramsBinding
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity
import com.selletix.presentation.tv.playback.ui.live.epg.data.EpgBasePreview
import settings.SettingsAction as ActionEvent
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import decoration.EpgEdgeOffsetRule as DecorationRule
import decoration.EpgListSpacing as ChildSelectionListener
import decoration.EpgItemDecoration
import delegates.ViewBindingDelegate
import app.epg.presentation.EpgProgramAdapter as ProgramsAdapter
import app.epg2.ProgramsViewHolderFactory
import app.epg2.EpgFragmentBase
import epgbase.ProgramsClearCallback
import epgbase.ProgramsCommitCallback
import epgbase.ProgramsFocusSearchListener
import app.epg.days.EpgDayRunnable
import app.formatting.findDaysFragment
import epgpresenter.EpgProgramsCallbacks
import epgpresenter.ProgramsPresenter
import javax.inject.Inject
import androidx.core.os.bundleOf
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.RequestChannelFocusData
import extensions.observe
import observers.SearchStateObserver
import app.state3.ListenerBase
import app.state3.PlayCatchUp
import app.state3.PlayInLiveProgram
import app.state3.PlayStartOver
import shimmer.ShimmerWrapper
import app.chart.renderer.SelectionHolder
import tv.oneplusone.tv.core.navigation.api.LiveRouterContract

class EPGProgramsFragment :
	EpgFragmentBase(),
	EpgProgramsCallbacks {
		
	@Inject
	lateinit var router: LiveRouterContract
	
	@Inject
	lateinit var presenter: ProgramsPresenter
	
	@Inject
	lateinit var viewHolderFactory: ProgramsViewHolderFactory
	
	var skeletonLoader: ShimmerWrapper? = null
	
	/**
	 * Scoped to this fragment, so the same instance survives view re-creation while the fragment
	 * lives.
	 */
	val viewModel: EPGProgramsChannelViewModel by viewModels()
	
	/**
	 * Lazy so the injected viewHolderFactory is only read on first use, after injection has filled
	 * it.
	 */
	val programsAdapter: ProgramsAdapter by lazy {
		ProgramsAdapter(this, viewHolderFactory)
	}
	
	var layout: FragmentEpgProgramsBinding by ViewBindingDelegate(4)
	
	private val focusChangeListener = ChildSelectionListener(1)
	
	/**
	 * Not synchronized, so it must only be touched from the main thread, as initViews does.
	 */
	private val focusSearchLazy by lazy(LazyThreadSafetyMode.NONE) {
		ProgramsFocusSearchListener(this)
	}
	
	override fun initViews() {
		layout.channelProgramRecycler.adapter = programsAdapter
		layout.channelProgramRecycler.focusSearchListener = focusSearchLazy
		// With no item animator, the notifyItemChanged calls in observeProgram redraw rows in
		// place without change animations.
		layout.channelProgramRecycler.itemAnimator = null
		layout.channelProgramRecycler.addItemDecoration(focusChangeListener)
		layout.channelProgramRecycler.addItemDecoration(
			EpgItemDecoration(
				resources.getDimensionPixelSize(R.dimen.epg_program_focusable_edge_offset),
				DecorationRule(25)
			)
		)
	}
	
	override fun bindData() {
		// Registering the view model as a lifecycle observer ties it to the view's lifecycle
		// rather than the fragment's.
		viewLifecycleOwner.lifecycle.addObserver(viewModel)
		observe(viewModel.focusEvent, ::observeProgram)
		observe(viewModel.loadingState2, ::observeLoading)
		observe(viewModel.programs, ::observeChannelDays)
		observe(viewModel.actionEvent, ::observeEvents)
		observe(viewModel.isShowingSearch, SearchStateObserver(this, 27))
		// A failure shows its message, as the groups' list shows its own (a programme not yet on air: not started).
		observe(viewModel.failureEvent) { contentPresenter?.handleError(requireContext(), it) }
	}
	
	private fun observeProgram(programs: ProgramsResponse) {
		// An empty response hides the list and both selection backgrounds, so no highlight is left
		// over a row that is gone.
		if(programs.listProgram.isEmpty()) {
			layout.emptyText.visibility = View.VISIBLE
			layout.channelProgramRecycler.visibility = View.GONE
			hideSkeleton()
			if(layout.selectedProgramItemBackground.root.isVisible) {
				layout.selectedProgramItemBackground.root.visibility = View.GONE
				layout.selectedProgramItemBackgroundBorder.root.visibility = View.GONE
			}
		} else {
			val state = programs.state
			val indexCurrentProgram = programs.indexCurrentProgram
			when(state) {
				is State.Initial -> {
					// only apply programs that belong to the channel requested last
					if(programs.listProgram.findFirstProgramPreview().channelAdditionalInfo.uuid == viewModel.lastChannelId) {
						programsAdapter.submitList(
							programs.listProgram,
							ProgramsCommitCallback(this, programs, 0)
						)
					}
				}
				is State.RefreshProgress -> {
					// Only when the list lacks focus and the adapter's focused row is the current
					// programme is that row refreshed as focused; the current row is redrawn in
					// every case.
					if(!layout.channelProgramRecycler.hasFocus()) {
						if(programsAdapter.focusedPosition == indexCurrentProgram) {
							programsAdapter.refreshFocusedItem(indexCurrentProgram)
						}
					}
					programsAdapter.notifyItemChanged(indexCurrentProgram)
				}
				is State.Update -> {
					programsAdapter.submitList(
						programs.listProgram,
						ProgramsCommitCallback(this, programs, 1)
					)
				}
				State.Error -> Unit
			}
		}
	}
	
	private fun observeLoading(state: LoadingState) {
		when(state) {
			is LoadingState.Loading -> {
				// A new load hides the highlight and empties the list before rows for the next
				// channel arrive.
				if(layout.selectedProgramItemBackground.root.isVisible || layout.selectedProgramItemBackgroundBorder.root.isVisible) {
					layout.selectedProgramItemBackground.root.visibility = View.GONE
					layout.selectedProgramItemBackgroundBorder.root.visibility = View.GONE
				}
				programsAdapter.submitList(emptyList(), ProgramsClearCallback(this, 1))
			}
			is LoadingState.SuccessLoading -> {
				// Updates are only requested when the success state carries a channel id; a null
				// id skips them.
				state.channelId?.let {
					viewModel.obtainProgramUpdates(it)
				}
				layout.channelProgramRecycler.visibility = View.VISIBLE
				layout.emptyText.visibility = View.GONE
				hideSkeleton()
				val empty = programsAdapter.currentList.isEmpty()
				// Backgrounds change only when either one disagrees with the list: an empty list
				// with a visible background sets both to GONE, and a non-empty list with a hidden
				// one sets both to VISIBLE.
				if(!((layout.selectedProgramItemBackground.root.isVisible == !empty) && (layout.selectedProgramItemBackgroundBorder.root.isVisible == !empty))) {
					layout.selectedProgramItemBackground.root.visibility = if(empty) View.GONE else View.VISIBLE
					layout.selectedProgramItemBackgroundBorder.root.visibility = if(empty) View.GONE else View.VISIBLE
				}
			}
			is LoadingState.CancelLoading -> {
				programsAdapter.submitList(emptyList(), ProgramsClearCallback(this, 2))
			}
		}
	}
	
	private fun observeChannelDays(channels: List<EpgBasePreview.ProgramDaysPreview>) {
		// Nothing happens when there is no callback host.
		getCallbackHost()?.let { host ->
			val fragment = host.findDaysFragment()
			val selectedIndex = channels.indexOfFirst { it.isSelected }
			if(selectedIndex == fragment.adapter.focusedPosition) {
				// Scrolls one row above the selected day, or to row 2 for indexes 0 and 1; for
				// example, selectedIndex 5 scrolls to 4.
				fragment.layout.programsDaysRecycler.scrollToPosition(if(selectedIndex > 1) selectedIndex - 1 else 2)
			}
			// Days are only submitted when the days view model's searchQuery equals the channelId
			// of the first non-empty day entry; otherwise the list is dropped.
			if(fragment.viewModel.searchQuery == channels.firstOrNull { it !is EpgBasePreview.ProgramDaysPreview.EmptyProgramDaysPreview }?.channelId) {
				fragment.adapter.submitList(
					channels, EpgDayRunnable(
						fragment,
						selectedIndex,
						0
					)
				)
			}
		}
	}
	
	private fun observeEvents(event: ActionEvent) {
		when(event) {
			is PlayCatchUp -> {
				// Each play or close event reaches the playback fragment only while the navigator
				// holds a pending host; a null host drops the event.
				val host = (router as LivePlaybackNavigator).pendingData
				if(host != null) {
					(host as LivePlaybackActivity).playbackFragment?.handlePlayChannelAction(event)
				}
			}
			is PlayInLiveProgram -> {
				val host = (router as LivePlaybackNavigator).pendingData
				if(host != null) {
					(host as LivePlaybackActivity).playbackFragment?.handlePlayStartOverAction(event)
				}
			}
			is PlayStartOver -> {
				val host = (router as LivePlaybackNavigator).pendingData
				if(host != null) {
					(host as LivePlaybackActivity).playbackFragment?.handleShowProgramAction(event)
				}
			}
			is ListenerBase -> {
				val host = (router as LivePlaybackNavigator).pendingData
				if(host != null) {
					(host as LivePlaybackActivity).playbackFragment?.hideEpgGrid()
				}
			}
			else -> Unit
		}
	}
	
	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
	): View {
		super.onCreateView(inflater, container, savedInstanceState)
		layout = FragmentEpgProgramsBinding.inflate(inflater, container, false)
		return layout.root
	}
	
	fun showSkeleton() {
		layout.channelProgramRecycler.isVisible = false
		layout.emptyText.isVisible = false
		layout.skeletonContainer.isVisible = true
		
		// The container is shown on every call, but a new ShimmerWrapper is only built when none
		// is showing.
		if(skeletonLoader?.shown == true) return // we don't need to show twice
		
		skeletonLoader = ShimmerWrapper(
			SelectionHolder(layout.skeletonContainer).apply {
				flags = 1200
				start = R.layout.program_skeleton_view
			}
		).apply {
			show()
		}
	}
	
	fun hideSkeleton() {
		// The wrapper is kept after restore, so the next showSkeleton checks its shown flag again.
		skeletonLoader?.restore()
		layout.skeletonContainer.isVisible = false
	}
	
	/**
	 * While the content groups reload, the programs column lets go of the channel it showed: its
	 * loads and updates stop, its rows go, and the skeleton shows until a channel is requested.
	 */
	fun refreshPrograms() {
		viewModel.programObserver?.dispose()
		viewModel.programObserver = null
		viewModel.compositeDisposable.clear()
		viewModel.disposables.clear()
		// Once cleared, an Initial list still arriving for the earlier channel fails the id check
		// in observeProgram and is not submitted.
		viewModel.lastChannelId = ""
		programsAdapter.submitList(emptyList())
		showSkeleton()
	}
	
	/** The list's back key closes the EPG grid, as a close event from the view model does. */
	override fun onBackPressed() {
		((router as LivePlaybackNavigator).pendingData as LivePlaybackActivity?)?.playbackFragment?.hideEpgGrid()
	}
	
	/**
	 * The catch-up upsell row: the grid's fragments are told which channel's catch-up to offer
	 * (the "cu_upsell_result_key" result the live screen listens for, and closes the grid on).
	 */
	override fun onUpsellClicked() {
		// The result carries whatever lastChannelId holds at click time.
		parentFragmentManager.setFragmentResult(
			"cu_upsell_result_key",
			bundleOf("cu_upsell_channel_id" to viewModel.lastChannelId)
		)
	}
	
	override fun onProgramClicked(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
		viewModel.handleProgramClick(program)
	}
	
	/** The day of the focused program is highlighted in the days list. */
	override fun onProgramSelected(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
		val days = getCallbackHost()?.findDaysFragment() ?: return
		// A day matches when the programme's start falls in [startTime, finishTime): with a day
		// from 1000 to 2000, a start of 1500 matches, and a start of 2000 belongs to the next day.
		val index = days.adapter.currentList.indexOfFirst {
			it is EpgBasePreview.ProgramDaysPreview && program.start >= it.startTime && program.start < it.finishTime
		}
		// The selection is only pushed when a day was found and it differs from the one already
		// focused, which avoids redundant updates.
		if (index != -1 && index != days.adapter.focusedPosition) {
			days.viewModel.exposedLiveData.setValue(index)
		}
	}
	
	/** Focus goes to the channel's row in the channels list, within the group of the programs shown. */
	override fun onChannelSelected(channelId: String) {
		// The content group is taken from the first ProgramPreview in the list; with none present,
		// focus is not requested.
		val program = programsAdapter.currentList.firstOrNull { it is EpgBasePreview.ProgramBasePreview.ProgramPreview }
			as EpgBasePreview.ProgramBasePreview.ProgramPreview? ?: return
		getCallbackHost()?.requestChannelFocus(RequestChannelFocusData(program.contentGroupId, channelId))
	}
	
	/** A long press goes the way of a click: the view model decides what the program allows. */
	override fun onItemLongClicked(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
		viewModel.handleProgramClick(program)
	}
	
	override fun onProgramAction(program: EpgBasePreview.ProgramBasePreview.ProgramPreview) {
		viewModel.handleProgramClick(program)
	}
	
	fun clearFocusBackgrounds() {
		// Both the highlight and its border switch to their lost-focus drawables, while their
		// visibility stays as it is.
		layout.selectedProgramItemBackground.root.setBackgroundResource(R.drawable.bg_epg_program_channel_lost_focus_state)
		layout.selectedProgramItemBackgroundBorder.root.setBackgroundResource(R.drawable.bg_epg_program_channel_border_lost_focus_state)
	}
	
	companion object {
		
		private fun List<EpgBasePreview.ProgramBasePreview>.findFirstProgramPreview(): EpgBasePreview.ProgramBasePreview.ProgramPreview {
			// Returns the first ProgramPreview in the list.
			return firstOrNull { it is EpgBasePreview.ProgramBasePreview.ProgramPreview } as EpgBasePreview.ProgramBasePreview.ProgramPreview
		}
	}
}
