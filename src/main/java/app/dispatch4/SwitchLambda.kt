package app.dispatch4

// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import androidx.compose.foundation.gestures.Orientation
 import androidx.compose.foundation.gestures.DragScope
 import animation.TransitionEntry
 import animationutil.AnimationUtils
 import app.ui.compose4.ItemState
 import app.ui.compose4.MutableState
 import androidx.compose.runtime.MutableState as SnapshotValue
 import app.ui.compose4.ValueSource
 import app.tv.cards.CardListItemContent
 import app.dispatch8.LambdaDispatch
 import app.hashing.PairWithSourceLambda
 import app.backfill.ChannelList
 import com.lordeLio.dto.assets.Vod
 import com.lordeLio.dto.content.TVContentGroupResponseV1
 import com.google.android.gms.internal.measurement.w3_2
 import com.selletix.feature.tv.playback.settings.core.SettingsInteractor
 import com.selletix.presentation.tv.playback.ui.live.peltavio.PeltaVioLoader
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.android.domain.model.live.epg.Program
 import coroutines.AssetInfoPreview
 import datastore.MutablePrefs
 import datastore.PrefKey
 import drmevents.DismissAction
 import drmevents.DrmErrorEvent
 import drmevents.PrimaryAction
 import drmevents.SecondaryAction
 import app.database.adapter.LiveEpgDaoHolder
*/
import androidx.compose.ui.focus.FocusProperties as FocusPropertiesScope
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle
// Piece: imports only the fenced cases use; they wait in src/pending/java.
/*
 import itemkeys.ItemKeyFunction
 import java.util.Calendar
 import java.util.Date
 import java.util.GregorianCalendar
 import kotlin.jvm.internal.Ref
 import app.dispatch3.DispatchFunction
 import lambdas.ItemClassFunction
 import lazykeys.KeyAdapter
 import lazymeasure.TimeWindow
 import app.lazylist.LazyItemDescriptor
 import lazyrow.LazyRowContent
 import lazystate.MatchCenterState
 import app.content.route.ContentRoute as FocusedEvent
 import ui.tv.peltavio.FirstRequestResult
 import oneplusone.ui.tv.galrevia.recycler.preview.event.EventType
 import oneplusone.ui.tv.galrevia.recycler.preview.event.SportEventBasePreview
 import org.joda.time.LocalDate
 import org.joda.time.LocalDateTime
 import popups.ComposerCache
 import dagger.hilt.internal.Preconditions
 import io.reactivex.Single as ResultSingle
 import app.live.epg2.FunctionAdapter
 import rxops.MappedSingle
 import settings.SettingsState
 import app.playback.settings.SettingsVariants
 import androidx.sqlite.SQLiteConnection as DatabaseConnection
 import textinput.EffectDisposal
 import m0.LayoutResultHolder
 import textservice.EditValue
 import textservice.ImeSettings
 import textservice.InputSession
 import textservice.TextInputHost
 import app.media.item.ExoAudioTrack
 import app.media.item.ExoQuality
 import app.media.item.ExoSubtitle
 import app.media.item.PlaybackSpeedInfo
*/

/**
 * A single function object that runs one of several lambda bodies, selected by [caseIndex],
 * over up to four captured values.
 */
class SwitchLambda(
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
    @JvmField val capturedThird: Any?,
    @JvmField val capturedFourth: Any?,
    @JvmField val caseIndex: Int
) : Function1<Any?, Any?> {
    // Piece: the constructors of cases 11, 0 and 3, called by no line of the tree; waits in src/pending/java.
/*
    constructor(
        stateHolder: MutableState,
        transition: androidx.compose.animation.core.c_2,
        frameTimeRef: Ref.FloatRef,
        refreshRate: AssetInfoPreview
    ) : this(
        capturedFirst = frameTimeRef,
        capturedSecond = stateHolder,
        capturedThird = transition,
        capturedFourth = refreshRate,
        caseIndex = 11
    )
    constructor(
        floatRef: Ref.FloatRef,
        state: ScrollConsumer,
        floatRef1: Ref.FloatRef,
        interactor: BlankRowPreviewCreator
    ) : this(
        capturedFirst = floatRef,
        capturedSecond = floatRef1,
        capturedThird = state,
        capturedFourth = interactor,
        caseIndex = 0
    )
    constructor(
        sizes: ArrayList<Int>?,
        counter: Ref.IntRef,
        list: List<*>,
        mask: Int,
        callbackWrapper: MatchCenterState
    ) : this(
        capturedFirst = sizes,
        capturedSecond = counter,
        capturedThird = list,
        capturedFourth = callbackWrapper,
        caseIndex = 3
    )
*/

    /**
     * Runs the body chosen by caseIndex. Each branch casts the four captured values and p1 to the
     * types it expects, so a mismatched constructor and case throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Piece: cases 0-11, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val previousRef = capturedFirst as Ref.FloatRef
                val consumer = capturedThird as ScrollConsumer
                val velocityRef = capturedSecond as Ref.FloatRef
                capturedFourth as BlankRowPreviewCreator
                val scope = p1 as DragScope
                // This is the change since the last callback: the current animated value minus the
                // value stored in previousRef. previousRef is then moved to the current value so
                // the next delta starts from here.
                val deltaX = ((scope.valueState as SnapshotValue<Any?>).value as Number).toFloat() - previousRef.element
                val consumed = consumer.consume(deltaX)
                previousRef.element = ((scope.valueState as SnapshotValue<Any?>).value as Number).toFloat()
                velocityRef.element = (scope.converter.fromVector.invoke(scope.velocityVector) as Number).toFloat()
                // The drag is cancelled when the consumer takes more than 0.5 px less (or more)
                // than offered. For example, a delta of 10 with 9 consumed cancels it, while 9.6
                // consumed does not.
                if (Math.abs(deltaX - consumed) > 0.5f) {
                    scope.cancel()
                }
                Unit
            }
            1 -> {
                val offsetRef = capturedFirst as Ref.FloatRef
                val dragState = capturedSecond as androidx.compose.foundation.gestures.f_2
                val scrollScope = capturedThird as ScrollScope
                val stopCheck = capturedFourth as ScrollStopCheck
                val scope = p1 as DragScope
                val deltaY = ((scope.valueState as SnapshotValue<Any?>).value as Number).toFloat() - offsetRef.element
                // A near-zero delta is skipped. If the drag state consumes noticeably less than
                // deltaY, the scroll is cancelled before offsetRef moves, so offsetRef only ever
                // takes in fully consumed deltas.
                if (!FloatTolerance.isNearZero(deltaY)) {
                    if (!FloatTolerance.isNearZero(deltaY - dragState.c(scrollScope, deltaY))) {
                        scope.cancel()
                        return Unit
                    }
                    offsetRef.element += deltaY
                }
                // stopCheck is asked about the accumulated offset even when this frame's delta was
                // near zero.
                if (stopCheck.invoke(offsetRef.element) as Boolean) {
                    scope.cancel()
                }
                Unit
            }
            2 -> {
                val viewId = capturedFirst as String
                val interactor = capturedSecond as SettingsInteractor
                val settingsVariants = capturedThird as SettingsVariants
                val key = capturedFourth as String
                val state = p1 as SettingsState
                when (viewId) {
                    "Subtitles" -> {
                        val subtitle = settingsVariants.subtitles.firstOrNull {
                            (it as ExoSubtitle).id == key
                        } as ExoSubtitle?
                        state.copy(subtitleTracks = subtitle ?: state.subtitleTracks)
                    }
                    "AudioTrack" -> {
                        val audioTrack = settingsVariants.audioTracks.firstOrNull {
                            (it as ExoAudioTrack).id == key
                        } as ExoAudioTrack?
                        state.copy(audioTrack = audioTrack ?: state.audioTrack)
                    }
                    "PlaybackSpeeds" -> {
                        val speed = settingsVariants.playbackSpeeds.firstOrNull {
                            (it as PlaybackSpeedInfo).id == key
                        } as PlaybackSpeedInfo?
                        state.copy(playbackSpeedInfo = speed ?: state.playbackSpeedInfo)
                    }
                    "Qualities" -> {
                        val quality = settingsVariants.qualities.firstOrNull {
                            (it as ExoQuality).id == key
                        } as ExoQuality?
                        if (quality == null) {
                            state
                        } else {
                            // Qualities that are locked for the user are not selectable.
                            val locked: Set<*> = interactor.qualityLock.lockedLevels(settingsVariants.qualities)
                            if (locked.contains(quality.level)) {
                                state
                            } else {
                                state.copy(quality = quality)
                            }
                        }
                    }
                    else -> state
                }
            }
            3 -> {
                val sizes = capturedFirst as MutableList<Int>?
                val index = capturedSecond as Ref.IntRef
                val list = capturedThird as List<*>
                val callbackWr = capturedFourth as MatchCenterState
                val scope = p1 as TimeWindow
                // A null sizes holder counts as zero items, so an empty sum of 0 is still
                // appended.
                val arraySize = scope.sizes?.itemCount() ?: 0
                var sizeSum = 0
                for (i in 0 until arraySize) {
                    // Each packed value holds the width in the high 32 bits and the height in the low 32 bits.
                    val packed = scope.sizes?.packedSizeAt(i) ?: 0L
                    // Vertical orientation takes the low 32 bits and horizontal takes the high 32
                    // bits. For example, packed 0x0000006400000032 gives 50 when vertical and 100
                    // when horizontal.
                    val size = if (callbackWr.orientation == Orientation.Vertical) {
                        packed and 0xffffffffL
                    } else {
                        packed shr 32
                    }
                    sizeSum += size.toInt()
                }
                sizes?.add(sizeSum)
                // The counter is increased only while it differs from list.size, so it stops there
                // if it starts at or below list.size.
                if (index.element != list.size) {
                    index.element++
                }
                Unit
            }
            4 -> {
                val cache = capturedFirst as ComposerCache
                val type = capturedSecond as String
                val incomingDigest = capturedThird as String
                val digestsKey = capturedFourth as PrefKey
                val prefs = p1 as MutablePrefs

                val currentTypeKey = ComposerCache.CURRENT_TYPE_KEY
                // A repeat of the current type only clears its cached entry when the stored digest
                // name differs from incomingDigest. It does not touch the counter.
                if ((Preconditions.readOrDefault(prefs, currentTypeKey, "") as String) == type) {
                    val cached = cache.findKey(prefs, type)
                    if (cached != null && cached.name != incomingDigest) {
                        // The entry is cleared and the digest set rewritten under the cache lock.
                        // This keeps two updates from racing on the same set.
                        synchronized(cache) {
                            cache.clearEntry(prefs, type)
                            val existing = Preconditions.readOrDefault(prefs, digestsKey, HashSet<String>()) as Collection<String>
                            // The stored collection is copied before the type is added, so the
                            // stored value is replaced rather than changed in place.
                            val updated = HashSet(existing)
                            updated.add(type)
                            prefs.put(digestsKey, updated)
                        }
                    }
                } else {
                    val counterKey = ComposerCache.COUNTER_KEY
                    val popupCount = Preconditions.readOrDefault(prefs, counterKey, 0L) as Long
                    // When the next count would reach 30, the counter is reset first, and the
                    // value resetCounter returns is what gets incremented and stored. Otherwise
                    // the count is stored as popupCount + 1.
                    val popupCountValue = if (popupCount + 1L == 30L) {
                        cache.resetCounter(prefs)
                    } else {
                        popupCount
                    }

                    val existingDigests = Preconditions.readOrDefault(prefs, digestsKey, HashSet<String>()) as Collection<String>
                    val newDigests = HashSet(existingDigests)
                    newDigests.add(type)

                    prefs.put(digestsKey, newDigests)
                    prefs.put(counterKey, popupCountValue + 1L)
                    // The type becomes the current type only after the count and digest set are
                    // written.
                    prefs.put(currentTypeKey, type)
                }
                null
            }
            5 -> {
                val loader = capturedFirst as PeltaVioLoader
                val filterValue = capturedSecond as String
                val selectedPreview = capturedThird as SportEventBasePreview.EventsPeltaVioPreview?
                val selectedFilter = capturedFourth as SportEventBasePreview.FilterBasePreview.FilterPreview?
                val productsAndPackages = p1 as TVContentGroupResponseV1
                val mapper = loader.assetMapper
                val defaults = loader.defaults
                val assetList: List<Vod> = productsAndPackages.assetList
                val previews = mapper.mapAssets(
                    assetList, null, null, filterValue, ContentGroup.Type.EVENT, ContentGroup.Type.EVENT, false
                )
                val list2 = loader.listBuilder.build(
                    emptyList(), previews, emptyList(), productsAndPackages.isTableView, filterValue
                ) as List<SportEventBasePreview.EventsPeltaVioPreview>

                // Without a selected event, pick the live one, else the one closest to now, else the last one.
                var id: String? = selectedPreview?.id
                // With no selected event, the choice falls in order to the first live event, then
                // the event whose time is closest to now, then the last one. A null id is left
                // when there are no timed events.
                if (id == null) {
                    val now = LocalDateTime()
                    val timedEvents = previews
                        .filterIsInstance<SportEventBasePreview.EventLiveOrRecordPreview>()
                        .map { Pair(it, LocalDateTime(it.eventTime)) }
                    val live = timedEvents.firstOrNull { it.first.eventType == EventType.Live.code }
                    val closest = timedEvents.minByOrNull {
                        Math.abs(it.second.toDate().time - now.toDate().time)
                    }
                    val last = timedEvents.getOrNull(timedEvents.size - 1)
                    val chosen = live ?: closest ?: last
                    id = chosen?.first?.id
                }

                val regularEvents = list2.map {
                    it as? SportEventBasePreview.EventsPeltaVioPreview.RegularEventPreview
                }
                val regularEventPreviewOrNull = regularEvents.firstOrNull {
                    it?.firstItem?.id == id || it?.secondItem?.id == id
                }
                val focusedEvent = if (regularEventPreviewOrNull == null) {
                    // If no paired event holds the id, the focus goes to the first list entry with
                    // that id, with a null position. Otherwise the position is 0 for the first
                    // item of the pair and 1 for the second.
                    FocusedEvent(list2.firstOrNull { it.id == id }, null)
                } else {
                    FocusedEvent(
                        regularEventPreviewOrNull,
                        if (regularEventPreviewOrNull.firstItem.id != id) 1 else 0
                    )
                }

                val liveOrRecordEvents = previews.filterIsInstance<SportEventBasePreview.EventLiveOrRecordPreview>()
                val today = LocalDate()
                val hasToday = liveOrRecordEvents.any {
                    val eventDate = Date(it.eventTime)
                    // Negative epoch times are read through GregorianCalendar, with BC years
                    // turned into astronomical years (1 - year). Other times use the deprecated
                    // Date fields, which count years from 1900 and months from 0.
                    val date = if (eventDate.time < 0L) {
                        val calendar: Calendar = GregorianCalendar()
                        calendar.time = eventDate
                        val era = calendar.get(0)
                        var year = calendar.get(1)
                        if (era != 1) {
                            year = 1 - year
                        }
                        LocalDate(year, calendar.get(2) + 1, calendar.get(5))
                    } else {
                        LocalDate(eventDate.year + 1900, eventDate.month + 1, eventDate.date)
                    }
                    date == today
                }
                val hasComingSoon = liveOrRecordEvents.any { it.eventType == EventType.ComingSoon.code }
                val hasLive = liveOrRecordEvents.any { it.eventType == EventType.Live.code }
                // The empty title is used when nothing is today and nothing is coming soon. The
                // no-upcoming title is used when something is today but nothing is coming soon or
                // live. Otherwise there is no title.
                val title = if (!hasToday && !hasComingSoon) {
                    defaults.emptyTitle
                } else if (hasToday && !hasComingSoon && !hasLive) {
                    defaults.noUpcomingTitle
                } else {
                    null
                }
                val tableView = productsAndPackages.isTableView
                val noFilterSelected = selectedFilter == null || selectedFilter.value == ""
                // Filters are disabled only when the asset list is empty and no filter is
                // selected. An empty filter value counts as no selection.
                val filtersEnabled = !(productsAndPackages.assetList.isEmpty() && noFilterSelected)
                // The "all" filter is enabled only when filters exist. It also needs assets when
                // nothing is selected, or the filters enabled when a filter is selected.
                val allFilterEnabled = !(productsAndPackages.filters.isEmpty() ||
                    !(if (noFilterSelected) productsAndPackages.assetList.isNotEmpty() else filtersEnabled))
                val allFilter = listOf(
                    defaults.allFilter.copy(isActive = noFilterSelected, isEnabled = allFilterEnabled)
                )
                val filterPreviews = productsAndPackages.filters.map {
                    SportEventBasePreview.FilterBasePreview.FilterPreview(
                        it.value,
                        it.title,
                        selectedFilter?.value == it.value,
                        filtersEnabled
                    )
                }
                FirstRequestResult(list2, focusedEvent, title, tableView, allFilter + filterPreviews)
            }
            6 -> {
                val result = capturedFirst as LayoutResultHolder
                val inputHost = capturedSecond as TextInputHost
                val editValue = capturedThird as EditValue
                val imeSettings = capturedFourth as ImeSettings

                // An input session is started only while the field is focused. The session is
                // stored in sessionRef after startInput, so the callback sees it once it is set.
                if (result.isFocused()) {
                    val editProcessor = result.editProcessor
                    val onValueChange = result.onValueChange
                    val onImeAction = result.onImeAction
                    val sessionRef = Ref.ObjectRef<InputSession>()
                    val callback = DispatchFunction(editProcessor, onValueChange, sessionRef, 13)
                    val platformInput = inputHost.platformInput
                    platformInput.startInput(editValue, imeSettings, callback, onImeAction)
                    val session = InputSession(inputHost, platformInput)
                    inputHost.currentSession.set(session)
                    sessionRef.element = session
                    result.inputSession = session
                }
                // A disposal object is returned in both cases, focused or not.
                EffectDisposal()
            }
            7 -> {
                val items = capturedFirst as ArrayList<*>
                val list = capturedSecond as List<*>
                val state = capturedThird as ItemState
                val clickCallback = capturedFourth as (Any?) -> Any?
                val scope = p1 as LazyRowContent
                val keyFunction = ItemKeyFunction(17)
                val size = items.size
                val keyAdapter = KeyAdapter(11, keyFunction, items)
                val itemClassFunction = ItemClassFunction(1, items)
                val itemContent = CardListItemContent(items, list, state, clickCallback)
                val composableContent = androidx.compose.runtime.internal.a_2(itemContent, 2039820996, true)
                // Adds one interval covering every item in items, with keys and item classes taken
                // from the same list.
                scope.intervals.addInterval(size, LazyItemDescriptor(keyAdapter, itemClassFunction, composableContent))
                Unit
            }
            8 -> {
                val config = capturedFirst as DrmErrorFeatureConfiguration
                val closePlayerCallback = capturedSecond as (Any?) -> Any?
                val retryCallback = capturedThird as () -> Any?
                val actionHandler = capturedFourth as (Any?) -> Any?
                val action = p1 as DrmErrorEvent

                when (action) {
                    // PrimaryAction prefers the second button's action of a TwoButton
                    // configuration and falls back to buttonAction. SecondaryAction always uses
                    // buttonAction.
                    PrimaryAction -> closePlayerCallback(
                        (config as? DrmErrorFeatureConfiguration.TwoButton)?.secondButtonAction
                            ?: config.buttonAction
                    )
                    DismissAction -> retryCallback()
                    SecondaryAction -> actionHandler(config.buttonAction)
                    else -> throw NoWhenBranchMatchedException()
                }

                Unit
            }
            9 -> {
                val channelsProvider = capturedFirst as ChannelsProvider
                val domain = capturedSecond as String
                val navigator = capturedThird as (Any?, Any?) -> Any?
                val preferredLanguage = capturedFourth as String
                val channels = p1 as ChannelList
                // When the list has no items, channels are fetched for the domain. Otherwise the
                // given list is wrapped and passed on directly, and the result is paired with the
                // source list.
                if (channels.items == null) {
                    io.reactivex.internal.operators.single.c_2(
                        channelsProvider.getChannels(domain),
                        FunctionAdapter(LambdaDispatch(19, navigator, preferredLanguage), 25),
                        0
                    )
                } else {
                    val resultSingle = navigator.invoke(ResultSingle.just(channels), preferredLanguage) as ResultSingle
                    MappedSingle(2, resultSingle, FunctionAdapter(PairWithSourceLambda(channels, 0), 26))
                }
            }
            10 -> {
                val channelIdArg = capturedFirst as String
                val from = capturedSecond as String
                val to = capturedThird as String
                val holder = capturedFourth as LiveEpgDaoHolder
                val connection = p1 as DatabaseConnection
                // Both time bounds are inclusive and compared as bound text. Rows come back
                // ordered by start_time.
                val statement =
                    connection.prepare("SELECT * FROM programs WHERE asset_id = ?  AND start_time >= ? AND start_time <= ? ORDER BY start_time")
                val list: MutableList<Program>
                try {
                    statement.bindText(1, channelIdArg)
                    statement.bindText(2, from)
                    statement.bindText(3, to)
                    val idIdx = w3_2.p(statement, "id")
                    val assetIdIdx = w3_2.p(statement, "asset_id")
                    val startTimeIdx = w3_2.p(statement, "start_time")
                    val finishTimeIdx = w3_2.p(statement, "finish_time")
                    val durationIdx = w3_2.p(statement, "duration")
                    val titleIdx = w3_2.p(statement, "title")
                    val descIdx = w3_2.p(statement, "desc")
                    val selectedIdx = w3_2.p(statement, "selected")
                    val instantPlayIdx = w3_2.p(statement, "instantPlay")
                    val needStartOverIdx = w3_2.p(statement, "needStartOver")
                    val epgIdIdx = w3_2.p(statement, "epg_id")
                    val isFirstIdx = w3_2.p(statement, "is_first")
                    val playTypeIdx = w3_2.p(statement, "play_type")
                    val result = ArrayList<Program>()
                    while (statement.step()) {
                        val raw = statement.getText(idIdx)
                        val domainId = holder.programIdConverter.toType(raw)
                        // asset_id, title and desc may be NULL and map to null. The other text
                        // columns are read as they are.
                        val assetId = if (statement.isNull(assetIdIdx)) null else statement.getText(
                            assetIdIdx
                        )
                        val startTime = statement.getLong(startTimeIdx)
                        val finishTime = statement.getLong(finishTimeIdx)
                        val duration = statement.getLong(durationIdx).toInt()
                        val title = if (statement.isNull(titleIdx)) null else statement.getText(
                            titleIdx
                        )
                        val desc = if (statement.isNull(descIdx)) null else statement.getText(
                            descIdx
                        )
                        // Integer columns are treated as booleans, where any non-zero value is
                        // true.
                        val selected = statement.getLong(selectedIdx).toInt() != 0
                        val instantPlay = statement.getLong(instantPlayIdx).toInt() != 0
                        val needStartOver = statement.getLong(needStartOverIdx).toInt() != 0
                        val epgId = statement.getText(epgIdIdx)
                        val isFirst = statement.getLong(isFirstIdx).toInt() != 0
                        val playType = holder.playTypeConverter.toType(statement.getText(playTypeIdx))
                        result.add(
                            Program(
                                domainId,
                                assetId,
                                startTime,
                                finishTime,
                                duration,
                                title,
                                desc,
                                selected,
                                instantPlay,
                                needStartOver,
                                epgId,
                                isFirst,
                                playType
                            )
                        )
                    }
                    list = result
                } finally {
                    statement.close()
                }
                list
            }
            11 -> {
                val stateHolder = capturedSecond as MutableState
                val threshold = capturedThird as androidx.compose.animation.core.c_2
                val frameTimeRef = capturedFirst as Ref.FloatRef
                val refreshRate = capturedFourth as AssetInfoPreview
                val frameTime = p1 as Long

                // A pinned time source, when present, overrides the frame time.
                val pivotSource = stateHolder.value as ValueSource?
                val samplePivot = if (pivotSource != null) (pivotSource.value as Number).toLong() else frameTime
                val startTime = threshold.c
                val vector = threshold.a
                // A start time of Long.MIN_VALUE, or a frame duration that no longer matches the
                // context, restarts the clock at this frame. Every entry is then marked
                // resetPending so it takes a new startOffset below.
                if (startTime == Long.MIN_VALUE ||
                    frameTimeRef.element != androidx.compose.animation.core.e_2.f(refreshRate.context())
                ) {
                    threshold.c = frameTime
                    val drivers = vector.content
                    val driverCount = vector.size
                    for (driverIndex in 0 until driverCount) {
                        (drivers[driverIndex] as TransitionEntry).resetPending = true
                    }
                    frameTimeRef.element = androidx.compose.animation.core.e_2.f(refreshRate.context())
                }

                val refreshDuration = frameTimeRef.element
                // A zero frame duration would make the division below produce infinity or NaN.
                // Each entry instead jumps straight to its target value and stays pending.
                if (refreshDuration == 0.0f) {
                    val drivers = vector.content
                    val driverCount = vector.size
                    for (driverIndex in 0 until driverCount) {
                        val driver = drivers[driverIndex] as TransitionEntry
                        (driver.valueState as SnapshotValue<Any?>).value = driver.animation.targetValue
                        driver.resetPending = true
                    }
                } else {
                    // Scales the elapsed time by the stored frame duration and truncates it to a
                    // Long. For example, with samplePivot 1,000,000, threshold.c 500,000 and a
                    // duration of 1.0f, passedTime is 500,000; with a duration of 2.0f it is
                    // 250,000.
                    val passedTime = ((samplePivot - threshold.c) / refreshDuration).toLong()
                    val drivers = vector.content
                    val driverCount = vector.size
                    var allExpired = true
                    for (driverIndex in 0 until driverCount) {
                        val driver = drivers[driverIndex] as TransitionEntry
                        if (!driver.finished) {
                            (driver.owner.refreshRequested as SnapshotValue<Any?>).value = false
                            // A pending entry starts counting from the current passedTime, so its
                            // elapsed time begins at zero.
                            if (driver.resetPending) {
                                driver.resetPending = false
                                driver.startOffset = passedTime
                            }
                            val elapsed = passedTime - driver.startOffset
                            (driver.valueState as SnapshotValue<Any?>).value = driver.animation.valueAt(elapsed)
                            driver.finished = AnimationUtils.isFinishedAt(driver.animation, elapsed)
                        }
                        if (!driver.finished) {
                            allExpired = false
                        }
                    }
                    (threshold.d as SnapshotValue<Any?>).value = !allExpired
                }

                Unit
            }
*/
            else -> {
                val up = capturedFirst as FocusRequesterHandle
                val down = capturedSecond as FocusRequesterHandle
                val left = capturedThird as FocusRequesterHandle
                val right = capturedFourth as FocusRequesterHandle
                // Sets all four directional focus targets on the scope.
                val x = p1 as FocusPropertiesScope
                x.up = up
                x.down = down
                x.left = left
                x.right = right
                Unit
            }
        }
    }
}
