package app.banner

// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.vast.model.AnalyticsEvent
 import android.content.res.Configuration
 import android.os.Build
 import android.text.Spanned
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import android.util.Log
 import android.util.Xml
 import android.widget.TextView
 import androidx.compose.foundation.gestures.Orientation
 import androidx.compose.foundation.gestures.l_2
 import androidx.compose.foundation.gestures.n_2
 import androidx.compose.runtime.Recomposer.State
 import androidx.compose.runtime.j
 import androidx.compose.ui.focus.FocusStateImpl
 import androidx.lifecycle.MutableLiveData
 import binding.LiveControlsBinding
 import okhttp3.internal.cache.DiskLruCache as JournalCache
 import androidx.collection.MutableScatterSet as ScopeSet
 import androidx.compose.ui.graphics.toArgb
 import com.lordeLio.erros.CheckErrorRxKt
 import com.lordeLio.erros.FailureMapper
 import androidx.core.os.ConfigurationCompat
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceRepository
 import com.selletix.presentation.tv.playback.controls.live.LiveControlGlueFragment
 import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.content.ContentGroup
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.android.domain.model.menu.settings.language.LanguageEvent
 import com.ixdezo.android.domain.model.menu.settings.language.LanguageItem
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.android.domain.model.search.SearchHistoryEntity
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import com.ixdezo.tv.ui.settings.language.LanguageViewModel
 import com.brimetec.data.content.local.ContentAreaDao_Impl
 import com.brimetec.data.network.wildfire.MapperFunction
 import com.brimetec.data.network.wildfire.ResponseMapper
 import com.brimetec.data.search.local.SearchHistoryDao_Impl
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
 import app.live.epg2.ContentRepository
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import dao.EntityDao
 import effect.CallbackPair
 import effect.DisposeHandle
 import events.CallbackHost
 import androidx.compose.ui.focus.FocusState as FocusEvent
 import geometry.OffsetMath
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
 import groups.ContentGroupDao
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import handler.CallbackOwner
 import com.bumptech.glide.load.resource.bitmap.FitCenter as FitTransformation
 import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy as ScaleStrategy
 import java.io.FileNotFoundException
 import java.io.IOException
 import java.util.Locale
 import java.util.concurrent.CancellationException
 import okhttp3.internal.cache.DiskLruCache.Editor as JournalEditor
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import kotlin.jvm.internal.Ref.BooleanRef
 import language.LocaleSettings
 import androidx.compose.foundation.layout.OffsetNode as PositionNode
 import androidx.compose.foundation.layout.OffsetNode as ShiftedNode
 import live.ChannelState
 import android.app.LocaleManager
 import locales.LocaleStorage
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
 import timber.log.Timber
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import observable.ObservableMap
 import operators.SingleOperator
 import org.xmlpull.v1.XmlPullParser
 import org.xmlpull.v1.XmlPullParserException
 import pairs.PairFunction
 import androidx.compose.ui.layout.Placeable as PlaceableItem
 import androidx.compose.ui.layout.Placeable.PlacementScope as PlacingScope
 import prefs.PreferenceStore
 import progress.ProgressEvent
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import retry.RetryTransformer
 import scopes.Scope
 import scroll.DragDelta
 import scroll.OverscrollHandler
 import scroll.QueuedRequest
 import scroll.RequestQueue
 import snapshot.ScopeRecorder
 import snapshot.ScopedValue
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.sqlite.SQLiteConnection as DbConnection
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
 import tasks.InsertGroupsTask
*/
// Piece: imports only the fenced cases use, constructed by no line of the tree; waits in src/pending/java.
/*
 import androidx.compose.ui.text.TextStyle as TextAppearance
 import app.time.TimeFormatter as TimeFormat
 import tracking.ProgressTracker
 import androidx.compose.ui.unit.TextUnit as TextUnits
 import androidx.core.os.LocaleListCompat as AppLocaleList
 import android.os.LocaleList as PlatformLocaleList
*/
// Piece: entity DAO constructor (case 27), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Case 27 expects the items list in firstCapture and the dao in secondCapture, the reverse of
     * case 28, so this constructor swaps them to match.
     */
    constructor(dao: EntityDao, items: List<*>) : this(27, items, dao)
*/
// Piece: cases 1 to 8, constructed by no line of the tree; waits in src/pending/java.
/*
            1 -> {
                val collector = firstCapture as MutableLiveData<Any?>
                val isFirstEmit = secondCapture as BooleanRef
                val currentValue: Any? = collector.value
                // Emits on the first call regardless of value, then only when the value differs
                // from what the collector holds; a null-to-null repeat is suppressed.
                if (isFirstEmit.element || (currentValue == null && p1 != null) || (currentValue != null && !currentValue.equals(p1))) {
                    isFirstEmit.element = false
                    collector.value = p1
                }
                Unit
            }
            2 -> {
                val mapping = secondCapture as (Any?) -> Any?
                val collector = firstCapture as MutableLiveData<Any?>
                collector.value = mapping.invoke(p1)
                Unit
            }
            3 -> {
                val focusListener = firstCapture as (Any?) -> Any?
                val onFocusIn = secondCapture as () -> Any?
                val it1 = p1 as FocusEvent
                // Reports the focus flag on every event, but onFocusIn fires only on gaining
                // focus.
                val focused: Boolean = (it1 as FocusStateImpl).isFocused
                focusListener.invoke(focused)
                if (focused) {
                    onFocusIn.invoke()
                }
                Unit
            }
            4 -> {
                val request = secondCapture as QueuedRequest
                val queue = firstCapture as RequestQueue
                queue.requests.remove(request)
                Unit
            }
            5 -> {
                val newOffset = secondCapture as l_2
                val overScrollController = firstCapture as OverscrollHandler
                val delta = p1 as DragDelta
                val isPressed: Boolean = delta.reversed
                // Reversed drags flip the sign so the overscroll distance follows the visual
                // direction.
                val sign = if (isPressed) -1.0f else 1.0f
                val pixels = delta.offset
                val mainAxis: Orientation = newOffset.d
                // The delta is placed on the x axis for horizontal scrolling and on the y axis
                // otherwise.
                val offset = when { mainAxis === Orientation.Horizontal -> OffsetMath.copy(pixels, 0.0f, 1); else -> OffsetMath.copy(pixels, 0.0f, 2) }
                val scaledOverscrollDistance = OffsetMath.times(sign, offset)
                val source = 1
                overScrollController.dispatch(source, scaledOverscrollDistance)
                Unit
            }
            6 -> {
                val scrollConsumed = firstCapture as n_2
                val onScrollConsumed = secondCapture as (Any?) -> Any?
                p1 as Long
                val scrollDiff: Float = scrollConsumed.e
                // The accumulated amount is cleared before the callback so a nested re-entry does
                // not report the same distance twice.
                scrollConsumed.e = 0.0f
                onScrollConsumed.invoke(scrollDiff)
                Unit
            }
            7 -> {
                val viewModel = firstCapture as VodPlaybackVideoViewModel
                val assetId = secondCapture as String
                viewModel.analyticsManager.sendEvent(AnalyticsEvent("Wathlist_add", Pair("asset_id", assetId)))
                Unit
            }
            8 -> {
                val viewModel = firstCapture as VodPlaybackVideoViewModel
                val mapping = secondCapture as (Any?) -> Any?
                val playableInfo = p1 as PlayableInfo
                viewModel.playbackInfo.i(mapping.invoke(playableInfo))
                Unit
            }
*/
// Piece: cases 10 to 19, constructed by no line of the tree; waits in src/pending/java.
/*
            10 -> {
                val source = firstCapture as Spanned
                val style = secondCapture as TextAppearance
                val applyTextStyle = p1 as TextView
                applyTextStyle.text = source
                val color = style.color
                applyTextStyle.setTextColor(color.toArgb())
                applyTextStyle.textSize = style.fontSize.value
                Unit
            }
            11 -> {
                val viewModel = firstCapture as LanguageViewModel
                val selectedItem = secondCapture as LanguageItem
                val events = viewModel.events
                // Locales are compared by display language, so two regional variants of one
                // language count as unchanged and keep the apply button disabled.
                if ((viewModel.localeSource.settings as LocaleSettings).locale.displayLanguage ==
                    selectedItem.language.locale.displayLanguage) {
                    events.postValue(LanguageEvent.DisableApplyButton)
                } else {
                    val setting = viewModel.config.store as PreferenceStore
                    setting.languageChanged = "true"
                    events.postValue(LanguageEvent.EnableApplyButton)
                }
                Unit
            }
            12 -> {
                val catchErrorBody = firstCapture as FailureMapper
                val interceptor = secondCapture as (Any?, Any?) -> Any?
                val throwable = p1 as Throwable
                CheckErrorRxKt.handleFailure(catchErrorBody, interceptor, throwable)
            }
            13 -> {
                val contentAreaId = firstCapture as String
                val dao = secondCapture as ContentAreaDao_Impl
                val connection = p1 as DbConnection
                ContentAreaDao_Impl.deleteForArea(contentAreaId, dao, connection)
            }
            14 -> {
                val searchText = secondCapture as SearchHistoryEntity
                val this_recent = firstCapture as SearchHistoryDao_Impl
                val execute = p1 as DbConnection
                this_recent.insert(searchText)
            }
            15 -> {
                val predicate = firstCapture as (Any?) -> Any?
                val repository = secondCapture as BalanceRepository
                // When the predicate rejects the value, no balance is fetched and the pair carries
                // null as its second element.
                if (predicate.invoke(p1) as Boolean) {
                    val balance = repository.getBalance()
                    val first = SingleOperator(0, balance, null)
                    val responseMapper = ResponseMapper(11)
                    val mapperFunction = MapperFunction(responseMapper, 2)
                    // The balance request is mapped and then retried through RetryTransformer
                    // before being paired with the input value.
                    val balanceResult = SingleOperator(2, first, mapperFunction).compose(RetryTransformer(null))
                    val pairFunction = PairFunction(p1, 0)
                    val pairMapper = MapperFunction(pairFunction, 3)
                    SingleOperator(2, balanceResult, pairMapper)
                } else {
                    SingleResult.just(Pair(p1, null))
                }
            }
            16 -> {
                val observableMap = firstCapture as ObservableMap<String, Int>
                val key = secondCapture as String
                val value = p1 as Int
                observableMap.put(key, value)
                Unit
            }
            17 -> {
                val owner = firstCapture as CallbackOwner
                val callbacks = secondCapture as CallbackPair
                val host = owner.host
                if (host != null) {
                    CallbackHost.attach(host, callbacks.listener)
                } else {
                    // Either a host or a dispatcher is expected; having neither throws
                    // IllegalStateException.
                    val dispatcher = owner.dispatcher ?: throw IllegalStateException("Unreachable")
                    dispatcher.addCallback(callbacks.callback)
                }
                DisposeHandle(0, owner, callbacks)
            }
            18 -> {
                val holder = firstCapture as ChannelState
                val fragment = secondCapture as LiveControlGlueFragment
                val controls = p1 as LiveControlsBinding

                // A missing asset or number yields the text "null", because the nullable toString
                // is converted again.
                controls.channelNumber.text = holder.asset?.number?.toString().toString()

                val assetPromo = holder.asset?.imagePool?.promo
                val imageBinding = fragment.controlsBinding
                if (imageBinding != null) {
                    val promoImage = imageBinding.promoImage
                    val glideContext = fragment.requireContext()
                    val request = com.bumptech.glide.Glide.with(glideContext).load(assetPromo)
                    request.fitCenter()
                        .placeholder(R.drawable.placeholder_asset_promo).into(promoImage)
                }

                var context = fragment.requireContext()
                val program = holder.program
                val programTime = if (program == null) {
                    ""
                } else {
                    val zoneId = holder.timeZone.id()
                    // The placeholder program has no real times, so a localized "now" title is
                    // shown instead of a time range.
                    if (program.id.toString() == "emptyProgram_-1") {
                        // Localize the "now" title with the app-specific locales, if any were set
                        val userLocales: AppLocaleList
                        // From API 33 the platform LocaleManager stores app locales; earlier
                        // versions read the record file written by AppCompat.
                        if (Build.VERSION.SDK_INT >= 33) {
                            val localeManager = context.getSystemService("locale")
                            userLocales = if (localeManager != null) {
                                AppLocaleList.wrap((localeManager as LocaleManager).applicationLocales)
                            } else {
                                AppLocaleList.getEmptyLocaleList()
                            }
                        } else {
                            var localeRecord = ""
                            // The file is read under the shared lock so a concurrent writer cannot
                            // be read half-written.
                            synchronized(LocaleStorage.lock) {
                                val stream = try {
                                    context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                } catch (e: FileNotFoundException) {
                                    // No record file means no app locales; localeRecord stays
                                    // empty.
                                    return@synchronized
                                }
                                try {
                                    val parser = Xml.newPullParser()
                                    parser.setInput(stream, "UTF-8")
                                    val depth = parser.depth
                                    while (true) {
                                        val type = parser.next()
                                        // Stops at end of document or at the closing tag of the
                                        // starting level; only the first locales element is read.
                                        if (type == XmlPullParser.END_DOCUMENT ||
                                            (type == XmlPullParser.END_TAG && parser.depth <= depth)) {
                                            break
                                        }
                                        if (type == XmlPullParser.END_TAG || type == XmlPullParser.TEXT ||
                                            parser.name != "locales") {
                                            continue
                                        }
                                        localeRecord = parser.getAttributeValue(null, "application_locales")
                                        break
                                    }
                                } catch (e: XmlPullParserException) {
                                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                } catch (e: IOException) {
                                    Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                } finally {
                                    try {
                                        stream.close()
                                    } catch (e: IOException) {
                                    }
                                }
                                // An empty or unreadable record is deleted so later reads do not
                                // parse it again.
                                if (localeRecord.isEmpty()) {
                                    context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file")
                                }
                            }
                            userLocales = if (localeRecord.isEmpty()) {
                                AppLocaleList.getEmptyLocaleList()
                            } else {
                                // The record holds comma-separated language tags, for example
                                // "uk,en-US" gives two locales.
                                val tags = localeRecord.split(",")
                                val locales = Array<Locale>(tags.size) { Locale.forLanguageTag(tags[it]) }
                                AppLocaleList.create(*locales)
                            }
                        }

                        val sdkInt = Build.VERSION.SDK_INT
                        // Only needed up to API 32, where the context does not already carry app
                        // locales; an empty list leaves the context unchanged.
                        if (sdkInt <= 32 && !userLocales.isEmpty) {
                            val configCopy = Configuration(context.resources.configuration)
                            if (sdkInt >= 24) {
                                ConfigurationCompat.setLocales(configCopy, userLocales)
                            } else if (!userLocales.isEmpty) {
                                configCopy.setLocale(userLocales.get(0))
                            }
                            context = context.createConfigurationContext(configCopy)
                        }
                        context.getString(R.string.live_epg_title_now)
                    } else {
                        context.getString(
                            R.string.time_frame,
                            TimeFormat.format(zoneId, program.startTime),
                            TimeFormat.format(zoneId, program.endTime)
                        )
                    }
                }
                controls.programTime.text = programTime

                // Falls back to the asset name, and to an empty string when neither program nor
                // asset exists.
                val displayText = holder.program?.title ?: run {
                    val asset = holder.asset
                    if (asset != null) asset.name else ""
                }
                controls.programTitle.text = displayText

                val descriptionContext = fragment.requireContext()
                var description = ""
                val currentProgram = holder.program
                if (currentProgram != null) {
                    // The placeholder program shows an empty-schedule note; a real program shows
                    // its successor title only when one exists, otherwise no description.
                    if (currentProgram.id.toString() == "emptyProgram_-1") {
                        description = descriptionContext.getString(R.string.live_epg_empty)
                    } else if (currentProgram.nextTitle != null) {
                        description = "${descriptionContext.getString(R.string.live_play_to_be)} - ${currentProgram.nextTitle}"
                    }
                }
                controls.programDescription.text = description
                Unit
            }
            19 -> {
                val tracker = firstCapture as ProgressTracker
                val event = secondCapture as ProgressEvent
                tracker.setCount(event.count)
                Unit
            }
*/
// Piece: case 20, a copy of Compose runtime's multi-subscription snapshot-flow read observer; Compose has no public call for it and its one constructor (app/ui/compose4/MultiSubscriptionManager.java) copies the same internals. Waits in src/pending/java.
/*
            20 -> {
                val recorder = firstCapture as ScopeRecorder
                val scope = secondCapture as Scope
                recorder.pendingValues.add(ScopedValue(scope, p1))
                Unit
            }
*/
// Piece: cases 21 to 24, constructed by no line of the tree; waits in src/pending/java.
/*
            21 -> {
                val trackedValues = firstCapture as Set<Any?>
                val recorder = secondCapture as ScopeRecorder
                if (trackedValues.contains(p1)) {
                    val invalidated = recorder.invalidatedScopes
                    // Removing the key before walking means a scope keyed by a changed value is
                    // queued once and the map no longer tracks it.
                    val removed = recorder.scopeMap.remove(p1)
                    if (removed != null) {
                        if (removed is ScopeSet<*>) {
                            // Walk the occupied slots of the removed scope set
                            val scopeSet: ScopeSet<*> = removed
                            val elements = scopeSet.elements
                            val metadata = scopeSet.metadata
                            // Metadata holds one sentinel word past the real groups, hence size
                            // minus 2 as the last group to scan; a negative value means no groups
                            // and nothing is invalidated.
                            val lastIndex = metadata.size - 2
                            if (lastIndex >= 0) {
                                var index = 0
                                while (true) {
                                    var slot = metadata[index]
                                    // Checks eight metadata bytes at once: the expression is
                                    // all-high-bits only when every byte in the group is empty or
                                    // deleted, so groups with no occupied slot are skipped whole.
                                    if ((slot.inv() shl 7 and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                        // The last group may be partial; when index equals
                                        // lastIndex the shifted sign bit is clear and count
                                        // becomes 8 minus 0, otherwise 8 minus 1 is avoided
                                        // because the inverted difference is negative, giving 8
                                        // for every full group before it.
                                        val count = 8 - ((index - lastIndex).inv() ushr 31)
                                        for (offset in 0 until count) {
                                            // A metadata byte below 128 marks an occupied slot;
                                            // its element lives at index*8 plus the byte's
                                            // position within the group.
                                            if ((slot and 0xffL) < 128L) {
                                                invalidated.add(elements[(index shl 3) + offset] as Scope)
                                            }
                                            slot = slot shr 8
                                        }
                                        // A group shorter than eight can only be the last one, so
                                        // the walk stops there.
                                        if (count != 8) {
                                            break
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break
                                    }
                                    index++
                                }
                            }
                        } else {
                            invalidated.add(removed as Scope)
                        }
                    }
                }
                Unit
            }
            22 -> {
                // The recomposer's snapshot write observer: the composition records the write and
                // the modified-values set, when there is one, takes the value.
                val observer = firstCapture as androidx.compose.runtime.ControlledComposition
                val scopeSet = secondCapture as androidx.collection.MutableScatterSet<Any>?
                observer.recordWriteOf(p1!!)
                scopeSet?.add(p1)
                Unit
            }
            23 -> {
                val recomposer = firstCapture as j
                val cause = secondCapture as Throwable?
                val reason = p1 as Throwable?
                synchronized(recomposer.c) {
                    // The cause is kept with the reason attached as suppressed, except when the
                    // reason is a cancellation; a null cause clears the stored error.
                    recomposer.e = cause?.apply {
                        if (reason != null && reason !is CancellationException) {
                            addSuppressed(reason)
                        }
                    }
                    recomposer.u_3.k(null, State.ShutDown)
                }
                Unit
            }
            24 -> {
                val cache = firstCapture as JournalCache
                val editor = secondCapture as JournalEditor
                p1 as IOException
                // Detaching under the cache lock keeps the editor change consistent with other
                // cache operations after a write failure.
                synchronized(cache) {
                    editor.detach()
                }
                Unit
            }
*/
// Piece: cases 25 and 26, the placement step of Compose foundation's padding node copied; their constructors (compose/layout/AspectRatioNode.java, OffsetNode.java) copy the node outside the start's closure, where the library's public Modifier.padding stands for it. Waits in src/pending/java.
/*
            25 -> {
                val node = firstCapture as PositionNode
                val placeable = secondCapture as PlaceableItem
                val scope = p1 as PlacingScope
                // RTL-aware nodes mirror the x offset in right-to-left layouts; offsets are
                // rounded to whole pixels first.
                if (node.rtlAware) {
                    with(scope) { placeable.placeRelative(node.x.roundToPx(), node.y.roundToPx()) }
                } else {
                    with(scope) { placeable.place(node.x.roundToPx(), node.y.roundToPx()) }
                }
                Unit
            }
            26 -> {
                val node = firstCapture as ShiftedNode
                val placeable = secondCapture as PlaceableItem
                val scope = p1 as PlacingScope
                if (node.rtlAware) {
                    with(scope) { placeable.placeRelative(node.x.roundToPx(), node.y.roundToPx()) }
                } else {
                    with(scope) { placeable.place(node.x.roundToPx(), node.y.roundToPx()) }
                }
                Unit
            }
*/
// Piece: cases 27 and 28, constructed by no line of the tree; waits in src/pending/java.
/*
            27 -> {
                val dao = secondCapture as EntityDao
                val items = firstCapture as List<*>
                val connection = p1 as DbConnection
                dao.insertAdapter.insert(connection, items)
                Unit
            }
            28 -> {
                val dao = firstCapture as EntityDao
                val items = secondCapture as ArrayList<*>
                val connection = p1 as DbConnection
                dao.listInsertAdapter.insert(connection, items)
                Unit
            }
*/
// Piece: the default case (content groups stored per content area), constructed by no line of the tree (its one constructor, AssetCache.loadContentGroups, is called by none); waits in src/pending/java.
/*
            else -> {
                val repository = firstCapture as ContentRepository
                val contentAreaId = secondCapture as String
                val contentGroups = p1 as List<ContentGroup>
                // An empty list skips both the id stamping and the database write.
                if (contentGroups.isNotEmpty()) {
                    // Every group is tagged with the area id before insert so they can later be
                    // found and deleted per area.
                    for (group in contentGroups) {
                        group.contentAreaId = contentAreaId
                    }
                    val groupDao = repository.groupDaoProvider.get() as ContentGroupDao
                    val inserted = androidx.room.util.performBlocking(groupDao.database, false, true, InsertGroupsTask(11, groupDao, contentGroups)) as List<*>
                    Timber.d("Insert ${inserted.size} contentGroups for contentAreaId=$contentAreaId into DB ")
                }
                Unit
            }
*/
