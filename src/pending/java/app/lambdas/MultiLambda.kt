package app.lambdas

// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.util.Log
 import androidx.compose.foundation.lazy.LazyListMeasuredItemProvider
 import androidx.compose.foundation.lazy.LazyListState
 import androidx.compose.foundation.lazy.grid.LazyGridState
 import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
 import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticsModifierNode
 import androidx.compose.foundation.lazy.layout.TraversablePrefetchStateNode
 import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
 import androidx.compose.ui.text.font.FontFamilyResolverImpl
 import androidx.compose.ui.text.font.TypefaceRequest
 import androidx.compose.ui.text.input.CommitTextCommand
 import androidx.compose.ui.text.input.DeleteAllCommand
 import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
 import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
 import androidx.compose.ui.text.input.EditCommand
 import androidx.compose.ui.text.input.FinishComposingTextCommand
 import androidx.compose.ui.text.input.SetComposingRegionCommand
 import androidx.compose.ui.text.input.SetComposingTextCommand
 import androidx.compose.ui.text.input.SetSelectionCommand
 import androidx.datastore.core.CorruptionException
 import androidx.datastore.core.DataStoreImpl
 import androidx.datastore.core.Final
 import androidx.datastore.preferences.core.MutablePreferences
 import androidx.datastore.preferences.core.Preferences
 import bindings.PlaybackControlsBinding
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
 import events.EventDispatcher
 import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentViewModel
 import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListViewModel
 import com.selletix.presentation.tv.playback.api.model.PlaybackData
 import com.selletix.presentation.tv.playback.controls.vod.VideoPlaybackControlGlueFragment
 import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import com.ixdezo.android.domain.model.asset.Asset
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.content.ContentGroup
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.promocode.PromocodeActivity
 import com.brimetec.data.network.wildfire.WFSession
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import controllers.PrimaryController
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import controllers.SecondaryController
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.player.buttons.FavoritesButton as FavoritesControl
 import app.player.buttons.NextSeriesButton as NextEpisodeControl
 import app.player.buttons.PreviousSeriesButton as PreviousEpisodeControl
 import app.player.buttons.SettingsButton as SettingsControl
 import app.player.buttons.StartOverButton as StartOverControl
 import controls.SubtitlesControl
 import credits.CreditsObserver
 import events.TextEvent
 import groups.GroupListMapper
 import io.reactivex.Flowable
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import io.reactivex.Single
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import io.reactivex.schedulers.Schedulers
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import java.util.concurrent.TimeUnit
 import kotlin.jvm.internal.Ref
 import kotlin.math.abs
 import kotlin.math.roundToInt
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import lazylayout.DisposeEffectResult
 import lazylayout.LayoutItem
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import lazylayout.LayoutItemHolder
 import timber.log.Timber
 import mapping.IndexMapper
 import okhttp3.internal.cache.DiskLruCache
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import playbacksettings.SettingsState
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import playercomponent.PlayerComponent
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import playercontrol.PlayerControllerImpl
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import predicates.ItemPredicate
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import programs.CurrentProgramsLoader
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import contentgroup.RetryState
 import retrypolicy.RetryPolicy
*/
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import screens.ScreenHost
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import session.SessionHolder
 import sessiondata.SessionData
 import sessiondata.SessionDataStore
 import storage.DateStorage
*/
// Piece: edit command constructor (case 23), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * The secondary constructor always selects branch 23, which formats edit commands relative to
     * failedCommand; the processor is not stored.
     */
    constructor(failedCommand: EditCommand, processor: androidx.compose.ui.text.input.EditProcessor?) : this(failedCommand, 23)
*/
// Piece: cases 0 and 1, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val interactor = captured as SettingsInteractor
                val state = p1 as SettingsState
                // Only the first selected option is kept; if none is selected, selectedOption
                // becomes null.
                return state.copy(selectedOption = interactor.optionsProvider.getOptions(null).firstOrNull { it.isSelected })
            }
            1 -> (captured as DiskLruCache).hasJournalErrors = true
*/
// Piece: case 2 (content group uuid rewrite), constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
            2 -> return (p1 as List<ContentGroup>).onEachIndexed { _, group ->
                group.realUuid = group.uuid
                group.uuid = if (ContentGroup.isUserSpecific(group.type)) group.type.name else group.uuid
            }.toList()
*/
// Piece: case 3 (current programs zip over CurrentProgramsLoader, declared nowhere), constructed only by LambdaAdapter case 13 with an
// AssetsRepositoryImpl, which is no CurrentProgramsLoader; that caller is outside the start's closure; waits in src/pending/java.
/*
            3 -> {
                val loader = captured as CurrentProgramsLoader
                val assets = p1 as List<Asset>
                // Both sources run on the io scheduler so the zip does not block the subscribing
                // thread.
                val assetsSingle = Single.just(assets).subscribeOn(Schedulers.io())
                val programs = loader.programRepository.requestCurrentPrograms(assets.map { asset -> asset.uuid })
                    .onErrorReturn { emptyList() }
                    .subscribeOn(Schedulers.io())
                return Single.zip(assetsSingle, programs, loader.programsZipper)
            }
*/
// Piece: cases 4 to 17, constructed by no line of the tree; waits in src/pending/java.
/*
            4 -> (captured as PromocodeActivity).finish()
            5 -> {
                val model = captured as ProductListViewModel
                val failure = model.failureFactory.create("", p1 as Throwable)
                model.events.post(model.eventMapper.map(failure))
            }
            6 -> {
                val itemProvider = captured as LazyListMeasuredItemProvider
                return itemProvider.getAndMeasure(p1 as Int, itemProvider.childConstraints)
            }
            7 -> {
                // The list scrollable state: the drag delta is negated into onScroll and the consumed
                // amount negated back, as the state itself does it.
                return -(captured as LazyListState).onScroll(-(p1 as Float))
            }
            8 -> {
                val fragment = captured as VideoPlaybackControlGlueFragment
                val binding = p1 as PlaybackControlsBinding
                val controls = fragment.controls
                controls.addAll(
                    listOf(
                        StartOverControl(fragment.getString(R.string.live_play_startover), binding.startOverButton, binding.startOverContainer),
                        SubtitlesControl(binding.subtitlesButton),
                        SettingsControl(fragment.getString(R.string.menu_settings), binding.settingsButton, binding.menuContainer),
                        PreviousEpisodeControl(fragment.getString(R.string.vod_previous_series), binding.previousEpisodeButton, binding.episodesContainer),
                        NextEpisodeControl(fragment.getString(R.string.vod_next_series), binding.nextEpisodeButton, binding.episodesContainer)
                    )
                )
                val favoritesButton = binding.favoritesButton
                var favoritesControl: FavoritesControl? = null
                if (fragment.viewModel.isFavoritesAvailable) {
                    val currentBinding = fragment.controlsBinding
                    if (currentBinding != null) {
                        favoritesControl = FavoritesControl(
                            fragment.getString(R.string.asset_add_to_favorites),
                            favoritesButton,
                            currentBinding.menuContainer
                        )
                    }
                }
                if (favoritesControl != null) {
                    // Favorites goes at index 2, between the subtitles and settings controls added
                    // above, and only when available and a controls binding exists.
                    controls.add(2, favoritesControl)
                }
            }
            9 -> return (captured as GroupListMapper).contentGroupMapper.map(p1 as List<*>, "Empty", ContentGroup.Type.UNDEFINED)
            10 -> {
                val observer = captured as CreditsObserver
                val positions = p1 as List<Number>
                // The list holds the previous position first and the current position second;
                // fewer than two entries throws.
                val previousPosition = positions[0].toInt()
                val currentPosition = positions[1].toInt()
                val viewModel = observer.viewModel
                if (viewModel != null) {
                    val data = VodPlaybackVideoViewModel.resolvePlaybackData(
                        viewModel.playerInteractor.state.playbackData.value as PlaybackData?
                    )
                    if (data != null) {
                        when (data.assetType) {
                            Asset.AssetType.EPISODE, Asset.AssetType.SERIES -> {
                                val additional = data.vodAdditional
                                // The last episode of the last season never triggers credits
                                // handling.
                                if (!(additional != null && data.episodeNumber == additional.lastEpisodeNumber && additional.isLastSeason)) {
                                    val creditsStart = data.creditsStart
                                    // A non-positive credits start means the asset has no credits
                                    // marker.
                                    if (creditsStart > 0) {
                                        val diff = currentPosition - previousPosition
                                        // Only a small forward step across the credits start counts
                                        if (previousPosition < creditsStart && currentPosition >= creditsStart && diff >= 0 && diff < 4) {
                                            observer.viewModel?.onCreditsReached()
                                        }
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                }
            }
            11 -> return (captured as IndexMapper).map(p1 as Int)
            12 -> {
                // The grid scrollable state: the drag delta is negated into onScroll and the consumed
                // amount negated back, as the state itself does it.
                return -(captured as LazyGridState).onScroll(-(p1 as Float))
            }
            13 -> {
                val resolver = captured as FontFamilyResolverImpl
                val request = p1 as TypefaceRequest
                return resolver.resolve(
                    TypefaceRequest(null, request.fontWeight, request.fontStyle, request.fontSynthesis, request.resourceLoaderCacheKey)
                ).value
            }
            14 -> {
                val dataStore = captured as DataStoreImpl<Any?>
                val storageConnectionDelegate = dataStore.storageConnectionDelegate
                val error = p1 as Throwable?
                if (error != null) {
                    // A failure is stored as the final cache state so later reads observe the
                    // error.
                    dataStore.inMemoryCache.tryUpdate(Final(error))
                }
                // The connection is only closed if it was ever opened
                if (storageConnectionDelegate.isInitialized()) {
                    storageConnectionDelegate.value.close()
                }
            }
            15 -> return ((captured as SessionHolder).session as WFSession).applyPromoCode(p1 as String)
            16 -> {
                val storage = captured as DateStorage
                val preferences = p1 as MutablePreferences
                val counterKey = DateStorage.COUNTER_KEY
                var counter = 0L
                // Only set-valued entries are treated as date sets; other preferences, including
                // the counter, are left as they are.
                for (entry in preferences.asMap().entries) {
                    if (entry.value is Set<*>) {
                        val key = entry.key as Preferences.Key<Set<String>>
                        val dates = entry.value as Set<String>
                        // Today is reformatted on each entry, so a run crossing midnight can
                        // compare sets against different days.
                        val today = storage.formatDate(System.currentTimeMillis())
                        // Keep only today's entry in each date set
                        if (dates.contains(today)) {
                            preferences[key] = setOf(today)
                            counter += 1L
                            continue
                        }
                        // Sets that lack today are removed entirely rather than emptied.
                        preferences.remove(key)
                    }
                }
                // The counter equals the number of date sets that contain today; with none, the
                // key is removed instead of stored as zero.
                if (counter == 0L) {
                    preferences.remove(counterKey)
                } else {
                    preferences[counterKey] = counter
                }
                return null
            }
            17 -> {
                val exception = p1 as CorruptionException
                Log.w("FirebaseSessions", "CorruptionException in session data DataStore", exception)
                // A corrupted store is replaced with a fresh session rather than failing the read.
                return SessionData((captured as SessionDataStore).sessionGenerator.generateNewSession(null), null, null)
            }
*/
// Piece: case 18, a copy of the dispose step of Compose foundation's lazy-layout pinnable item; Compose has no public call for it and its one constructor (app/ui/composables/LambdaDispatcher.kt) copies the lazy layout itself. Waits in src/pending/java.
/*
            18 -> return DisposeEffectResult(captured as LayoutItem, 0)
*/
// Piece: cases 19 to 23, constructed by no line of the tree; waits in src/pending/java.
/*
            19 -> return DisposeEffectResult(captured as LayoutItemHolder, 2)
            20 -> {
                val itemProvider = (captured as LazyLayoutSemanticsModifierNode).itemProviderLambda.invoke()
                val itemCount = itemProvider.itemCount
                // A linear scan over all items; -1 is returned when no key matches.
                for (index in 0 until itemCount) {
                    if (itemProvider.getKey(index) == p1) {
                        return index
                    }
                }
                return -1
            }
            21 -> {
                val predicate = captured as ItemPredicate?
                return if (predicate != null) predicate.test(p1) else true
            }
            22 -> {
                val nestedStates = captured as Ref.ObjectRef<MutableList<LazyLayoutPrefetchState>?>
                val prefetchState = (p1 as TraversablePrefetchStateNode).prefetchState
                // The list is created on the first prefetch node and appended to afterwards.
                nestedStates.element = nestedStates.element?.apply { add(prefetchState) } ?: mutableListOf(prefetchState)
                // Nested lazy layouts below this node are skipped, so only the nearest prefetch
                // states are collected.
                return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
            }
            23 -> {
                val failedCommand = captured as EditCommand
                val command = p1 as EditCommand
                // The failing command is marked with " > "; others get three spaces so the lines
                // stay aligned.
                val prefix = if (failedCommand === command) " > " else "   "
                val description = when (command) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=" + command.annotatedString.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ')'
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=" + command.annotatedString.text.length +
                            ", newCursorPosition=" + command.newCursorPosition + ')'
                    is SetComposingRegionCommand -> command.toString()
                    is DeleteSurroundingTextCommand -> command.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> command.toString()
                    is SetSelectionCommand -> command.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (command::class.simpleName ?: "{anonymous EditCommand}")
                }
                return prefix + description
            }
*/
// Piece: case 25, constructed by no line of the tree; waits in src/pending/java.
/*
            25 -> (captured as EventDispatcher).dispatch(TextEvent(p1 as String, 1))
*/
// Piece: cases 26 and 27 (player controller refresh over PrimaryController, SecondaryController, ScreenHost, PlayerComponent,
// PlayerControllerImpl, declared nowhere), constructed only by EpisodeRowBinder and FilterRowBinder as a scroll-to-index callback
// capturing the binder, which is none of these; those callers are outside the start's closure; wait in src/pending/java.
/*
            26 -> run {
                val componentHolder = ((captured as PrimaryController).getScreen() as ScreenHost).componentHolder
                if (componentHolder != null) {
                    val controller = (componentHolder.component as PlayerComponent).controller
                    if (controller != null) {
                        (controller as PlayerControllerImpl).refresh()
                    }
                }
            }
            27 -> run {
                val componentHolder = ((captured as SecondaryController).getScreen() as ScreenHost).componentHolder
                if (componentHolder != null) {
                    val controller = (componentHolder.component as PlayerComponent).controller
                    if (controller != null) {
                        (controller as PlayerControllerImpl).refresh()
                    }
                }
            }
*/
// Piece: case 28 and the default case, constructed by no line of the tree; waits in src/pending/java.
/*
            28 -> {
                val retryState = captured as RetryState
                val error = p1 as Throwable
                // The counter is incremented before the check, so at most three retries happen,
                // each after a five-second delay.
                return if (++retryState.attempt <= 3 && (retryState.retryPolicy as RetryPolicy).shouldRetry(error)) {
                    Timber.d("Retry event triggered by " + error.javaClass.simpleName + " for the " + retryState.attempt + " time")
                    Flowable.timer(5000L, TimeUnit.MILLISECONDS, Schedulers.computation())
                } else {
                    // When retries are exhausted or the policy declines, the original error is
                    // passed on and ends the stream.
                    Flowable.error<Any>(error)
                }
            }
            else -> (captured as SubscriptionMoreContentViewModel).isLoading = true
*/
