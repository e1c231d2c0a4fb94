package app.hashing

// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.activity.result.ActivityResultCallback as ResultCallback
 import android.os.Bundle
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.selletix.presentation.tv.core.xml.base.event.PlayActionEvent
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.browser.menu.horizontalMenu.HorizontalMenuRowPreview
 import com.selletix.presentation.tv.playback.api.model.PlaybackData
 import com.selletix.presentation.tv.playback.api.model.PlaybackResult
 import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment
 import com.ixdezo.tv.navigation.main.home.HomeContentNavigation
 import com.ixdezo.tv.ui.main.home.HomeFragment
 import com.ixdezo.tv.ui.result.PlayResult
 import com.brimetec.data.filter.FiltersRepositoryImpl
 import com.brimetec.data.live.ChannelsContentGroupUseCase
 import groupmapping.ContentGroupMapper
 import events.ToastEvent as PlaybackResultEvent
 import exoplayer.PlayerEventHandler
 import filters.FilterListMapper
 import com.lordeLio.dto.filters.mapper.FilterMapper
 import androidx.fragment.app.FragmentResultListener as ResultListener
 import io.reactivex.functions.BiFunction
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import io.reactivex.functions.Predicate
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.common.util.Util as MediaUtil
 import merging.MergedContent
 import androidx.media3.common.MediaMetadata
 import androidx.media3.common.Metadata
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.media3.common.TrackSelectionParameters
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import providers.PlaybackStateProvider
 import reactive.ResultSource
 import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment as EventReceiver
 import androidx.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
 import androidx.media3.extractor.FlacStreamMetadata as StreamMetadata
 import androidx.compose.runtime.snapshots.Snapshot
 import state.PlaybackState
 import androidx.media3.common.text.CueGroup
*/
// Piece: the merged supertypes of the fenced cases (combine function, predicate, FLAC seek converter, activity result, playback state, fragment result), constructed by no line of the tree; waits in src/pending/java.
/*
) : Function<Any?, Any?>, BiFunction<Any?, Any?, Any?>, Predicate<Any?>, SeekTimestampConverter, ResultCallback<Any?>, PlaybackStateProvider, ResultListener, ListenerEvent<Any?> {
*/
// Piece: cases 1 to 16 and the default apply case, constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                val invoke = target as (Any?) -> Any?
                invoke.invoke(o) as ChannelList
            }
            2 -> {
                val invoke = target as (Any?) -> Any?
                invoke.invoke(o) as ResultSource
            }
            3 -> {
                val invoke = target as (Any?) -> Any?
                invoke.invoke(o) as ResultSource
            }
            4 -> {
                val invoke = target as (Any?) -> Any?
                invoke.invoke(o) as ResultSource
            }
            6 -> {
                val invoke = target as (Any?) -> Any?
                invoke.invoke(o) as ResultSource
            }
            8 -> FiltersRepositoryImpl.mapFilters(target as FilterMapper, o)
            9 -> FiltersRepositoryImpl.mapFilterGroups(target as FilterListMapper, o)
            10 -> FiltersRepositoryImpl.mapFilterOptions(target as FilterListMapper, o)
            11 -> FiltersRepositoryImpl.mapFilterValues(target as FilterListMapper, o)
            12 -> FiltersRepositoryImpl.mapSelectedFilters(target as FilterListMapper, o)
            13 -> FiltersRepositoryImpl.mapFilterState(target as FilterMapper, o)
            14 -> FiltersRepositoryImpl.mapFilterItems(target as FilterListMapper, o)
            15 -> FiltersRepositoryImpl.mapFilterResult(target as FilterMapper, o)
            else -> ChannelsContentGroupUseCase.mapContentGroups(target as ContentGroupMapper, o)
*/
// Piece: the combine function (case 5 and merged content), the home play result, playback state, apply observer, quality upsell result and FLAC seek members, constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Only case 5 is special; every other switchCase expects a MergedContent result.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(o: Any, o2: Any): Any {
        return when (switchCase) {
            5 -> {
                val invoke = target as (Any?, Any?) -> Any?
                invoke.invoke(o, o2) as HorizontalMenuRowPreview.HorizontalMenuFiltersPreview
            }
            else -> {
                val invoke = target as (Any?, Any?) -> Any?
                invoke.invoke(o, o2) as MergedContent
            }
        }
    }

    /**
     * A null result is ignored, and so is a navigation fragment that is not an EventReceiver.
     */
    override fun onActivityResult(p0: Any?) {
        val instance = target as HomeFragment
        val play = p0 as PlayResult?
        if (play != null) {
            val navigation: HomeContentNavigation = instance.homeNavigator
            val playbackData: PlaybackData = play.playbackData
            val playActionEvent: PlayActionEvent? = play.playActionEvent
            val fallbackPlaybackData: PlaybackData? = play.fallbackPlaybackData
            // Any exception while delivering the event is swallowed, so a failed delivery never
            // reaches the caller.
            runCatching {
                val navProvider = navigation.currentFragment
                val playbackResultProvider = navProvider as? EventReceiver<*>
                if (playbackResultProvider != null) {
                    val playbackResult = PlaybackResult(playbackData, playActionEvent, fallbackPlaybackData)
                    playbackResultProvider.onEvent(PlaybackResultEvent(playbackResult))
                }
            }
        }
    }

    override fun getPlaybackState(): PlaybackState {
        val state = target as PlaybackState
        return state
    }

    fun addObserver() {
        @Suppress("UNCHECKED_CAST")
        val observer = target as (Any?, Any?) -> Any?
        run {
            Snapshot.registerApplyObserver(observer as (Set<Any>, Snapshot) -> Unit)
        }
    }

    override fun onFragmentResult(pages: String, bundle: Bundle) {
        val instance = target as AbstractPlaybackFragment<*, *>
        // A missing key yields null, which is passed on as it is.
        val qualityName = bundle.getString("quality_upsell_target_quality")
        instance.onMessageReceived(qualityName)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val metadata = target as StreamMetadata
        // Converts microseconds to a sample index and clamps it to [0, totalSamples - 1]; for
        // example, at 48000 Hz, 1,000,000 µs gives sample 48000.
        return MediaUtil.constrainValue(timeUs * metadata.sampleRate / 1000000L, 0L, metadata.totalSamples - 1L)
    }

*/
// Piece: media3 player events 23 to 28, constructed by no line of the tree; waits in src/pending/java.
/*
            23 -> {
                val mediaMetadata = target as MediaMetadata
                (listener as PlayerListener).onMediaMetadataChanged(mediaMetadata)
            }
            24 -> {
                val parameters = target as TrackSelectionParameters
                (listener as PlayerListener).onTrackSelectionParametersChanged(parameters)
            }
            25 -> {
                val cueGroup = target as CueGroup
                (listener as PlayerListener).onCues(cueGroup)
            }
            26 -> {
                val handler = target as PlayerEventHandler
                (listener as PlayerListener).onMediaMetadataChanged(handler.owner.mediaMetadata)
            }
            27 -> {
                val metadata = target as Metadata
                (listener as PlayerListener).onMetadata(metadata)
            }
            28 -> {
                // the element type is left to onCues
                @Suppress("UNCHECKED_CAST")
                val list = target as List<Nothing>
                (listener as PlayerListener).onCues(list)
            }
*/
// Piece: the filter predicate, constructed by no line of the tree; waits in src/pending/java.
/*
    override fun test(p0: Any): Boolean {
        return FiltersRepositoryImpl.isFilterMatch(target as FilterMapper, p0)
    }
*/
