/*
 * Drives live channel switching. It loads a group's channels through the data store, tracks the
 * current and previous selection, and loads windows of channel slots not yet loaded around the
 * current channel. Results and loading state go to the live playback view model set as listener.
 * That listener must be assigned before any load or selection, because the notNull-delegated
 * properties throw when read unset. Loads, selections and refreshes are RxJava chains on the IO
 * scheduler held in one shared disposable set. The next and previous range loads instead share a
 * single observer, which each new range request disposes.
 */
package com.selletix.presentation.tv.playback.ui.live.switcher

import app.hashing.AvailableChannelLambda
import app.hashing.ChannelSwitchController
import app.live.epg2.LiveRepository as ContentSource
import app.hashing.ChannelSelectionParams as DataStoreLoadParams
import app.hashing.SelectionState
import app.state3.SelectedChannel
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import datastore.DataStore
import com.selletix.presentation.tv.playback.ui.live.epg.grid.channels.EPGChannelsViewModel
import kotlin.properties.Delegates
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Maybe
import liveactions.ChannelItem
import com.ixdezo.android.domain.model.content.ALL_ID
import com.ixdezo.android.domain.model.content.ContentGroup
import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.schedulers.Schedulers

class ChannelSwitcher(
	private val contentSource: ContentSource,
	private val channelsProvider: ChannelsProvider,
	private val dataStore: DataStore,
	val selectionState: SelectionState,
) : ChannelSwitchController {

	/** A switcher with its own selection, loading the provider's channels. */
	constructor(contentSource: ContentSource, channelsProvider: ChannelsProvider) :
		this(contentSource, channelsProvider, DataStore(channelsProvider), SelectionState())

	/** The EPG grid's switcher: over the grid model's live repository and channels provider. */
	constructor(viewModel: EPGChannelsViewModel, config: loader.AsyncLoaderConfig) :
		this(viewModel.liveRepository, viewModel.switcherChannelsProvider())

	/**
	 * Holds only the latest next or previous range request; starting a new one disposes the one
	 * before.
	 */
	var rangeObserver: ConsumerSingleObserver<*>? = null
	var currentChannel: LiveChannel? = null
	val disposables = CompositeDisposable()
	var channelSelectionListener: LivePlaybackViewModel by Delegates.notNull()
	var loadingProgressStateListener: LivePlaybackViewModel by Delegates.notNull()
	var playbackViewModel: LivePlaybackViewModel? = null
	/**
	 * The selection before the current one, or the first selection itself when nothing was
	 * selected before it.
	 */
	var lastSelection: SelectedChannel? = null

	/**
	 * Last watched channel id from the live repository, or empty when none is saved.
	 */
	private fun getDefaultChannelId(): String = contentSource.getLastWatchedChannel() ?: ""

	private fun getCurrentChannelId(): String? = selectionState.currentSelection?.id

	override fun loadChannels(params: DataStoreLoadParams) {
		// A null channel id makes the call a no-op; an empty one falls back to the last watched
		// channel.
		val requestedChannelId = params.channelId ?: return
		val channelId = if (requestedChannelId.isEmpty()) {
			getDefaultChannelId()
		} else {
			requestedChannelId
		}
		// Clearing disposes every chain still running in the shared set, including pending
		// selections and refreshes, so only this load reports back.
		disposables.clear()
		dataStore.loadChannels(
			groupId = params.groupId,
			shouldPrepend = params.initialGroupId == null,
			isProtected = params.isStartPage,
			channelId = channelId,
		)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.doOnSubscribe { loadingProgressStateListener.setLoading(true) }
			.doFinally { loadingProgressStateListener.setLoading(false) }
			.subscribe(
				{ channels -> channelSelectionListener.onChannelsLoaded(params, channelId, channels) },
				{ error -> loadingProgressStateListener.onLoadingFailed(error) }
			)
			.also { disposables.add(it) }
	}

	override fun selectChannel(selection: SelectedChannel, channel: LiveChannel, autoplay: Boolean) {
		val channelSelected = selection.id
		val groupId = selection.groupId

		// The first selection fills both current and last. Later ones move the current selection
		// to last only when the channel or group differs, so reselecting the same channel keeps
		// the history.
		if (selectionState.currentSelection == null) {
			selectionState.currentSelection = selection
			lastSelection = selection
		} else if (
			selectionState.currentSelection?.id != channelSelected ||
			selectionState.currentSelection?.groupId != groupId
		) {
			lastSelection = selectionState.currentSelection
			selectionState.currentSelection = selection
		}

		// Protected channels are not saved as last watched.
		notifyChannelSelected(channelSelected, groupId, selection.isProtected)

		// Read after the update above, so this is the id just selected.
		val channelId = getCurrentChannelId()
		val provider = channelsProvider
		// The listener is called on the main thread only after the group's channels, and those
		// around the selected id, have loaded. Errors in the chain are only printed.
		provider.getChannels(groupId)
			.flatMap { channels -> provider.loadChannelsAround(groupId, channelId, channels) }
			.map { channels -> channels.indexOfFirst { it?.uuid == channelId } }
			.map { position -> position to channel }
			// The selection reaches the view model's live data on the main thread.
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.doOnSuccess { (position, selectedChannel) ->
				channelSelectionListener.onChannelSelected(selectedChannel, groupId, autoplay)
			}
			.ignoreElement()
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe({}, { it.printStackTrace() })
			.also(disposables::add)
	}

	override fun loadNextChannels() {
		// Requires both a saved last watched channel and a current selection.
		if (getDefaultChannelId().isBlank() || selectionState.currentSelection == null) return
		rangeObserver?.also { it.dispose() }
		val defaultChannelId = getDefaultChannelId()
		val channelId = getCurrentChannelId()
		rangeObserver = channelsProvider.getAvailableChannels(
			selectionState.currentSelection?.groupId ?: defaultChannelId,
			channelId,
			AvailableChannelLambda(channelsProvider, defaultChannelId, 0),
			// Up to 20 positions from the first unloaded slot after the channel, wrapping to the start.
			fun(defaultChannelId: String?, list: Array<LiveChannel?>?): IntRange? {
				// The id matched here is the one the provider passes in, not the outer last
				// watched id.
				list ?: return null
				val index = list.indexOfFirst { item -> item?.uuid == defaultChannelId }
				val max = list.lastIndex

				// Example with 50 slots and the channel at 10: if slot 15 is the first null, the
				// result is 15..34. If nothing after 10 is null but slot 3 is, the result is
				// 3..22. A null at 45 gives 45..49, cut at the last index. A channel not in the
				// list, or a list with no null slot, gives null.
				if (index >= 0) {
					for (i in index until list.size) {
						if (list[i] == null) {
							val start = i
							val end = (start + 19).coerceAtMost(max)
							return start..end
						}
					}
					for (i in 0 until index) {
						if (list[i] == null) {
							val start = i
							val end = (start + 19).coerceAtMost(max)
							return start..end
						}
					}
				}
				return null
			}
		)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(
				{ range -> channelSelectionListener.onChannelsRangeLoaded(range) },
				{ error -> loadingProgressStateListener.onLoadingFailed(error) }
			) as ConsumerSingleObserver<*>
	}

	override fun loadPreviousChannels() {
		// Unlike loadNextChannels, a saved last watched channel is not required.
		if (selectionState.currentSelection == null) {
			return
		}
		rangeObserver?.also { it.dispose() }
		val defaultChannelId = getDefaultChannelId()
		val channelId = getCurrentChannelId()
		rangeObserver = channelsProvider.getAvailableChannels(
			selectionState.currentSelection?.groupId ?: defaultChannelId,
			channelId,
			AvailableChannelLambda(
				channelsProvider,
				defaultChannelId,
				1
			),
			// Up to 20 positions ending at the first unloaded slot before the channel, wrapping to the end.
			fun(defaultChannelId: String?, list: Array<LiveChannel?>?): IntRange? {
				list ?: return null
				val index = list.indexOfFirst { item -> item?.uuid == defaultChannelId }
				// Example with 50 slots and the channel at 30: if slot 25 is null, the result is
				// 6..25. A null at 10 gives 0..10, since the start is clamped at 0. If no slot at
				// or before 30 is null but slot 40 is, the result is 21..40.
				if (index >= 0) {
					for (i in index downTo 0) {
						if (list[i] == null) {
							val start = (i - 19).takeIf { it >= 0 } ?: 0
							return start..i
						}
					}

					for (i in list.lastIndex downTo (index + 1)) {
						if (list[i] == null) {
							val start = (i - 19).takeIf { it >= 0 } ?: 0
							return start..i
						}
					}
				}
				return null
			}
		)
			.subscribeOn(Schedulers.io())
			.observeOn(Schedulers.io())
			.subscribe(
				{ range -> channelSelectionListener.onChannelsRangeLoaded(range) },
				{ error -> loadingProgressStateListener.onLoadingFailed(error) }
			) as ConsumerSingleObserver<*>
	}

	/**
	 * Nothing is saved for protected channels. Otherwise the group is saved before the channel,
	 * and the flag passed along with the channel is always false here.
	 */
	fun notifyChannelSelected(channelId: String, groupId: String, isProtected: Boolean) {
		if (isProtected) return
		contentSource.saveLastWatchedLiveCg(groupId)
		contentSource.saveLastWatchedChannel(channelId, isProtected)
	}


	// The channels of the selected group as last loaded; a slot not loaded yet is null.
	var channels: Array<LiveChannel?> = emptyArray()

	/** The group last watched, kept by the live repository's local cache. */
	fun lastGroupId(): String? = contentSource.getLastWatchedLiveCg()

	/** Selects a channel row of the current group: the channel it names among the loaded channels. */
	fun selectChannel(item: ChannelItem) {
		// Rows whose channel is not among the loaded channels are ignored. A row selection always
		// autoplays, and purchased is true only when the channel's flag is true.
		val channel = channels.firstOrNull { it?.uuid == item.channelId } ?: return
		selectChannel(
			SelectedChannel(item.channelId, item.groupId, channel.isProtected, channel.isPurchased == true),
			channel,
			true
		)
	}

	/** Marks the loaded channel as favorite or not. */
	fun setFavorite(channelId: String, isFavorite: Boolean) {
		// Changes only the in-memory channel object; nothing happens when the channel is not
		// loaded.
		channels.firstOrNull { it?.uuid == channelId }?.isFavorite = isFavorite
	}

	/** Reloads the current group's channels, so their favorite marks are the server's. */
	fun refreshFavorites() {
		val groupId = selectionState.currentSelection?.groupId ?: return
		refreshChannels(groupId)
	}

	/** Reloads the channels of the group that holds the channel. */
	fun refreshContentGroup(channelId: String) {
		val selection = selectionState.currentSelection ?: return
		// Only a refresh for the currently selected channel reloads; any other id is ignored.
		if (selection.id != channelId) return
		refreshChannels(selection.groupId)
	}

	private fun refreshChannels(groupId: String) {
		// The loaded array replaces channels wholesale on the IO thread, discarding favorite marks
		// set locally through setFavorite.
		channelsProvider.getChannels(groupId)
			.subscribeOn(Schedulers.io())
			.subscribe({ loaded -> channels = loaded }, { it.printStackTrace() })
			.also { disposables.add(it) }
	}

	/** The channel of the whole channel list that has this number, loaded into the list when found. */
	fun findChannelByNumber(number: Int): Maybe<LiveChannel> =
		channelsProvider.getChannelsByNumber(number)
			.flatMapMaybe { found ->
				val channel = found.firstOrNull { it?.number == number }
				// Only a channel whose number matches exactly is emitted; when none matches, the
				// Maybe completes empty.
				if (channel == null) Maybe.empty() else Maybe.just(channel)
			}
}
