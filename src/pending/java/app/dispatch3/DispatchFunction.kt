package app.dispatch3

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.content.ContentValues
 import android.content.Context
 import android.content.SharedPreferences
 import android.database.sqlite.SQLiteConstraintException
 import android.media.tv.TvContract
 import android.os.Build
 import android.service.notification.StatusBarNotification
 import androidx.appcompat.widget.LinearLayoutCompat
 import androidx.compose.foundation.text.KeyCommand
 import androidx.compose.ui.focus.FocusStateImpl
 import androidx.leanback.widget.ArrayObjectAdapter
 import androidx.leanback.widget.HeaderItem
 import androidx.compose.ui.geometry.Rect as Bounds
 import com.lordeLio.server_info.ServerInfoManager
 import com.lordeLio.util.configuration_tv.Configuration
 import com.lordeLio.util.configuration_tv.decoratePreferences
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreview
 import com.selletix.presentation.tv.core.xml.transferred.analytics.firebase.PlayEventOrigin
 import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.preview.ChannelBasePreview
 import app.playback.state.PlayStreamState
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
 import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.model.PaymentError
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.presentation.tv.packages.api.model.field.ThankYouPageTypeUi
 import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelsProvider as ChannelPager
 import com.selletix.presentation.tv.playback.ui.live.switcher.ChannelSwitcher
 import com.ixdezo.android.data.storage.db.asset.AssetsDb
 import com.ixdezo.android.domain.model.asset.live.LiveChannel
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.android.domain.model.billing.OrderStatusCode
 import com.ixdezo.android.domain.model.content.ContentArea
 import com.ixdezo.android.domain.model.content.ContentGroup
 import com.ixdezo.android.domain.model.content.ContentGroupRepositoryResponse
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.ixdezo.android.domain.model.menu.service.ThankYouPage
 import com.ixdezo.android.domain.model.play.PlayableInfo
 import com.ixdezo.tv.model.ProfileRow
 import com.ixdezo.tv.model.menu.MenuEvent
 import com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel
 import com.ixdezo.tv.ui.main.browser.menu.side_menu.KeyEventActions
 import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuDialog
 import com.ixdezo.tv.ui.main.browser.menu.side_menu.SideMenuContract as SideMenuScreen
 import com.ixdezo.tv.ui.main.grid.view_model.GridViewModel
 import com.ixdezo.tv.util.pagination.PaginationRange
 import com.brimetec.domain.model.ContentAreaConfig
 import completables.ActionCompletable
 import completables.CompletableWithValue
 import completion.CompletionHolder
 import contentgroup.ContentGroupLoader
 import contentvalues.ValuesBuilder
 import androidx.compose.foundation.text.contextmenu.data.TextContextMenuComponent as MenuComponent
 import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem as MenuEntry
 import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData as MenuModel
 import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSeparator as MenuSeparator
 import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession as MenuSession
 import androidx.compose.foundation.text.contextmenu.data.TextContextMenuTextClassificationItem as TextProcessingEntry
 import kotlinx.coroutines.CompletableDeferred as CompletableResult
 import kotlinx.coroutines.ensureActive
 import kotlinx.coroutines.Job as Task
 import kotlinx.coroutines.CoroutineScope as WorkScope
 import dbtasks.DaoCall
 import androidx.compose.ui.text.style.TextDecoration as Decoration
 import androidx.compose.ui.text.style.TextForegroundStyle.Unspecified as UnsetForeground
 import androidx.compose.ui.graphics.drawscope.DrawScope as DrawTarget
 import androidx.compose.ui.graphics.drawscope.Fill as FillMode
 import androidx.compose.foundation.text.selection.TextFieldPreparedSelection as SelectionEditor
 import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
 import app.model2.EventBus as EventHub
 import app.model2.ViewState as HubEvent
 import kotlin.reflect.KClass as EventType
 import focus.FocusLink
 import focus.FocusRules
 import androidx.compose.ui.geometry.Size as Rects
 import androidx.compose.ui.graphics.Color as ColorValue
 import androidx.compose.ui.graphics.Shadow as ShadowSpec
 import com.ixdezo.android.domain.model.search.SearchHistoryEntity as HistoryRecord
 import androidx.compose.ui.text.input.CommitTextCommand as CommitText
 import androidx.compose.ui.text.input.TextInputSession as InputSession
 import androidx.compose.ui.text.input.OffsetMapping as PositionMap
 import androidx.compose.ui.text.input.TextFieldValue as TextValue
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import java.util.Optional
 import kotlin.jvm.internal.Ref
 import kotlin.math.abs
 import labels.EntryLabel
 import timber.log.Timber
 import mapping.UiMappers
 import menu.SideMenuViews
 import menuitems.EntryIcon
 import menuitems.PlatformItems
 import notifications.TrackedNotification
 import observe.DisposeHandle
 import observe.ObservedSource
 import observe.ObserverAdapter
 import options.OptionItem
 import packagecard.PackageCardState
 import payment.PaymentErrorMapper
 import pipe.ChannelOwner
 import app.state3.SelectedChannel as ChannelRequest
 import playback.ClosePlayer
 import popup.PopupBuilder
 import popup.PopupItems
 import previews.PreviewChecks
 import profiles.ProfilePresenter
 import purchase.PurchaseResultHandler
 import purchase.PurchaseStep
 import registry.KeyRegistry
 import androidx.compose.runtime.MutableState as MutableValue
 import androidx.compose.ui.text.style.TextOverflow
 import saveable.EntryHolder
 import saveable.StateRegistry
 import kotlinx.coroutines.Dispatchers as BackgroundScheduler
 import scope.PreferenceScope
 import app.hilt.ui.SelectionTracker
 import androidx.compose.ui.text.input.EditProcessor as SharedStore
 import singles.CallableSingle
 import app.live.epg2.FunctionAdapter
*/
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import sources.UpstreamSingle
 import storage.ContentGroupDaoImpl
 import streams.StreamStateHolder
 import streamstate.StreamEvent
 import streamstate.StreamPhase
 import support.ChannelContext
 import support.Helpers
 import app.hashing.ChannelSelectionUtils
 import tasks.ChannelTask
 import textfield.EntryClick
 import androidx.compose.foundation.text.LegacyTextFieldState as FieldState
 import androidx.compose.foundation.text.TextFieldKeyInput as KeyInputHandler
 import androidx.compose.ui.geometry.Offset
 import androidx.compose.ui.text.TextRange as RangeBits
 import androidx.compose.ui.text.SpanStyle as SpanAttrs
 import androidx.compose.ui.text.AnnotatedString.Range as SpanEntry
 import tracing.TraceOutcome
 import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
 import tvchannels.CancelNotification
 import tvchannels.ChannelPublisher
 import tvchannels.NotificationCleaner
 import tvchannels.PublisherStep
 import ui.DeferredCall
 import ui.ScrollScopeHolder
 import values.ConstantValue
 import com.brimetec.data.search.local.SearchTvHistoryDB as HistoryRepository
 import app.backfill.ChannelList as Holder
*/
    // Piece: the gesture constructor (kind 1), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * Secondary constructor for the gesture branch: keeps the node, task and scroll scope as the
     * three captured values and selects kind 1; the gesture config is accepted but never stored.
     */
    constructor(
        gestureNode: androidx.compose.foundation.gestures.a_2,
        gestureConfig: androidx.compose.foundation.gestures.n_2,
        task: Task,
        scrollScope: ScrollScopeHolder,
    ) : this(gestureNode, task, scrollScope, 1)
*/
            // Piece: kinds 0-6, constructed by no line of the tree; waits in src/pending/java.
/*
            0 -> {
                val card = captured1 as PackageCardState
                val primaryTarget = captured2 as FocusLink
                val fallbackTarget = captured3 as FocusLink?
                val rules = p1 as FocusRules
                // Links focus to the primary target only while the card has a selected option;
                // otherwise the fallback is used, and with no fallback no link is added.
                if (card.selectedOption != null) {
                    rules.linkTo(primaryTarget)
                } else if (fallbackTarget != null) {
                    rules.linkTo(fallbackTarget)
                }
                Unit
            }
            1 -> {
                val node = captured1 as androidx.compose.foundation.gestures.a_2
                val task = captured2 as Task
                val scrollScope = captured3 as ScrollScopeHolder
                val floatValue = p1 as Float
                // The sign is flipped when node.R is set, so the delta sent to scrolling and the
                // consumed amount read back share one orientation. For example, with R false and
                // an input of 10f, the delta is -10f and a consumed -10f becomes 10f again after
                // multiplying by direction.
                val direction = if (node.R) 1.0f else -1.0f
                val delta = direction * floatValue
                val logic = node.Q
                val offset = logic.e(logic.h(delta))
                val scrollLogic = scrollScope.logic
                // The consumed amount is multiplied by direction again, so it can be compared with
                // the input in the input's own sign.
                val consumed = logic.g(logic.e(scrollLogic.c(scrollLogic.k, offset, 1))) * direction
                // Cancels the animation task when scrolling consumed less than requested, so the
                // animation does not keep running once the edge is reached. For example, asking
                // for 12f and consuming 4f cancels the task.
                if (abs(consumed) < abs(floatValue)) {
                    task.cancel(
                        kotlinx.coroutines.CancellationException(
                            "Scroll animation cancelled because scroll was not consumed ($consumed < $floatValue)",
                            null
                        )
                    )
                }
                Unit
            }
            2 -> decoratePreferences(
                captured1 as Configuration,
                captured2 as ServerInfoManager,
                captured3 as SharedPreferences,
                p1 as PreferenceScope,
            )
            3 -> {
                val onItemClick = captured1 as SelectionTracker
                val registry = captured2 as KeyRegistry
                val completion = captured3 as CompletionHolder
                // Passes the tracker the current key set of the registry before the deferred
                // result completes, so anything waiting on the completion sees the updated keys.
                onItemClick.updateKeys(registry.entries().keys)
                (completion.deferred as CompletableResult<Boolean>).complete(true)
                Unit
            }
            4 -> {
                val owner = captured1 as androidx.lifecycle.LifecycleOwner
                val analyticsPageInstance = captured2 as ObservedSource
                val action = captured3 as (Any?) -> Any?
                val dispose = Ref.ObjectRef<Any?>()
                val observer = ObserverAdapter(analyticsPageInstance, dispose, action)
                // Registers the observer with the owner before the handle is built, so the handle
                // always refers to an observer that is already attached.
                owner.lifecycle.addObserver(observer)
                DisposeHandle(owner, observer, dispose, 0)
            }
            5 -> {
                val browser2 = captured1 as SideMenuViews
                val show = captured2 as SideMenuScreen
                val userProfilePreview = captured3 as MenuItemPreview.UserProfilePreview
                val actions = p1 as KeyEventActions
                // Handles side-menu keys on the user profile item. Up is ignored, Down moves focus
                // to the footer, Click loads the profile's menu area, and Right and Back send
                // close and back events on the shared background scheduler. The branch always
                // returns true, so every key is treated as consumed.
                when (actions) {
                    KeyEventActions.UpEvent -> Unit
                    KeyEventActions.DownEvent -> (browser2.footer.root as LinearLayoutCompat).requestFocus()
                    KeyEventActions.ClickEvent -> (show as SideMenuDialog).viewModel
                        .onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(userProfilePreview))
                    KeyEventActions.RightEvent -> {
                        (show as SideMenuDialog).viewModel.onMenuEvent(MenuEvent.CloseEvent, BackgroundScheduler.Default)
                    }
                    KeyEventActions.BackEvent -> {
                        (show as SideMenuDialog).viewModel.onMenuEvent(MenuEvent.BackEvent, BackgroundScheduler.Default)
                    }
                }
                true
            }
            6 -> {
                val browser = captured1 as SideMenuViews
                val show = captured2 as SideMenuScreen
                val anonymousProfilePreview = captured3 as MenuItemPreview.AnonymousProfilePreview
                val actions = p1 as KeyEventActions
                // Same key handling as the user profile branch, but Click loads the menu area for
                // the anonymous profile preview.
                when (actions) {
                    KeyEventActions.UpEvent -> {}
                    KeyEventActions.DownEvent -> (browser.footer.root as LinearLayoutCompat).requestFocus()
                    KeyEventActions.ClickEvent -> (show as SideMenuDialog).viewModel
                        .onMenuEvent(MenuEvent.ClickEvents.LoadMenuArea(anonymousProfilePreview))
                    KeyEventActions.RightEvent -> {
                        (show as SideMenuDialog).viewModel.onMenuEvent(MenuEvent.CloseEvent, BackgroundScheduler.Default)
                    }
                    KeyEventActions.BackEvent -> {
                        (show as SideMenuDialog).viewModel.onMenuEvent(MenuEvent.BackEvent, BackgroundScheduler.Default)
                    }
                }
                true
            }
*/
            // Piece: kinds 8-28 and the focus-option branch (any other kind), constructed by no line of the tree; waits in src/pending/java.
/*
            8 -> {
                val loader = captured1 as ContentGroupLoader
                val contentAreaId = captured2 as String
                val range = captured3 as PaginationRange
                val response = p1 as ContentGroupRepositoryResponse
                val store = loader.store
                val listContentGroup = response.listContentGroup
                // An empty response skips both the in-memory cache and the database insert, but
                // the requested range is still read back from the store.
                if (!listContentGroup.isEmpty()) {
                    (store.cachedGroups as ArrayList<ContentGroup>).addAll(listContentGroup)
                    // Every group gets the area id before the database insert, so the stored rows
                    // are linked to this content area.
                    for (group in listContentGroup) {
                        group.contentAreaId = contentAreaId
                    }
                    val dao = (store.database as AssetsDb).contentGroupDao() as ContentGroupDaoImpl
                    val list = androidx.room.util.performBlocking(
                        dao.database, false, true,
                        DaoCall(11, dao, listContentGroup)
                    ) as List<*>
                    Timber.d("Insert " + list.size + " contentGroups for contentAreaId=" + contentAreaId + " into DB ")
                }
                // The result is read back from the store for the requested range rather than
                // passed straight through from the response; the response's lastRequestDate is
                // kept.
                ContentGroupRepositoryResponse(store.loadRange(contentAreaId, range), response.lastRequestDate)
            }
            9 -> {
                val details = captured1 as (Any?) -> Any?
                val owner = captured2 as ChannelOwner
                val loadingFailureAction = captured3 as (Any?, Any?) -> Any?
                val error = p1 as Throwable
                // Reports the error first, then closes the channel with it, and only then drains
                // the elements that were still buffered.
                details.invoke(error)
                val now = owner.channel as kotlinx.coroutines.channels.Channel<Any?>
                now.close(error)
                // Hands every element still buffered in the closed channel to the failure handler.
                while (true) {
                    // Stops at the first empty result. Each remaining element is handed to the
                    // undelivered handler together with the closing error.
                    val element = now.tryReceive().getOrNull() ?: return Unit
                    loadingFailureAction.invoke(element, error)
                }
            }
            10 -> {
                val onTextChange = captured1 as (Any?) -> Any?
                val valueState = captured2 as MutableValue<Any?>
                val textState = captured3 as MutableValue<Any?>
                val value = p1 as TextValue
                // The full value is always stored, but the text callback only fires when the plain
                // text changed. Selection-only changes do not call onTextChange.
                valueState.value = value
                // Compared before textState is overwritten on the next lines; moving this check
                // after the write would make it always true.
                val isActive = textState.value == value.annotatedString.text
                val styled = value.annotatedString
                textState.value = styled.text
                if (!isActive) {
                    onTextChange(styled.text)
                }
                Unit
            }
            11 -> {
                val state = captured1 as FieldState
                val selection = (captured2 as TextValue).selection
                val positions = captured3 as PositionMap
                val scope = p1 as DrawTarget
                val info = state.layoutResult
                if (info != null) {
                    val surface = scope.drawContext.canvas
                    val highlight = state.selectionPreviewHighlightRange
                    val composing = state.deletionPreviewHighlightRange
                    val layout = info.value
                    val input = layout.layoutInput
                    val paragraphs = layout.multiParagraph
                    val paint = state.highlightPaint
                    val highlightColor = state.selectionBackgroundColor
                    // Background of the highlighted, composing or selected range.
                    if (!highlight.collapsed) {
                        paint.color = highlightColor
                        val start = positions.originalToTransformed(highlight.min)
                        val end = positions.originalToTransformed(highlight.max)
                        if (start != end) {
                            surface.drawPath(layout.getPathForRange(start, end), paint)
                        }
                    } else if (!composing.collapsed) {
                        val textColor = input.style.color
                        // A style colour of 16L is treated as unset and replaced by the
                        // unspecified colour before the alpha is scaled. The composing background
                        // uses 0.2 times the text colour's alpha, for example 0.2 for a fully
                        // opaque text colour.
                        val tint = if (textColor != ColorValue.Unspecified) textColor else ColorValue.Black
                        paint.color = tint.copy(alpha = tint.alpha * 0.2f)
                        val start = positions.originalToTransformed(composing.min)
                        val end = positions.originalToTransformed(composing.max)
                        if (start != end) {
                            surface.drawPath(layout.getPathForRange(start, end), paint)
                        }
                    } else if (!selection.collapsed) {
                        paint.color = highlightColor
                        val start = positions.originalToTransformed(selection.min)
                        val end = positions.originalToTransformed(selection.max)
                        if (start != end) {
                            surface.drawPath(layout.getPathForRange(start, end), paint)
                        }
                    }
                    val size = layout.size.packedValue
                    // Text is clipped when it does not fit, unless the overflow mode allows drawing outside.
                    val clipToBounds = ((size shr 32).toInt() < paragraphs.width || paragraphs.didExceedMaxLines ||
                        (size and 0xffffffffL).toInt() < paragraphs.height) && input.overflow != TextOverflow.Visible
                    if (clipToBounds) {
                        val bounds: Bounds = Bounds(
                            Offset(0L),
                            Rects(((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or
                                ((size and 0xffffffffL).toInt().toFloat().toRawBits().toLong() and 0xffffffffL))
                        )
                        // The save is paired with the restore in the finally block, so a failure
                        // while painting cannot leave the clip on the surface.
                        surface.save()
                        surface.clipRect(bounds)
                    }
                    val spanAttrs = input.style.spanStyle
                    val decoration = spanAttrs.textDecoration ?: Decoration.None
                    val foreground = spanAttrs.textForegroundStyle
                    val shadow = spanAttrs.shadow ?: ShadowSpec.None
                    val drawMode = spanAttrs.drawStyle ?: FillMode
                    // A brush foreground is painted with the foreground's alpha, or 1.0 when the
                    // foreground is unset. Without a brush a plain colour is used, falling back to
                    // the unspecified colour.
                    try {
                        val brush = foreground.brush
                        if (brush != null) {
                            paragraphs.paint(
                                surface, brush,
                                if (foreground !== UnsetForeground) foreground.alpha else 1.0f,
                                shadow, decoration, drawMode
                            )
                        } else {
                            val textColor = if (foreground !== UnsetForeground) {
                                foreground.color
                            } else {
                                ColorValue.Black
                            }
                            paragraphs.paint(surface, textColor, shadow, decoration, drawMode)
                        }
                    } finally {
                        if (clipToBounds) {
                            surface.restore()
                        }
                    }
                }
                Unit
            }
            12 -> {
                val ref = captured1 as Ref.BooleanRef
                val target = captured2 as SpanEntry<*>
                val replacement = captured3 as SpanAttrs?
                val entry = p1 as SpanEntry<*>
                // The flag tells whether the previous entry was the target. Only the entry right
                // after the target is replaced, and only when it is a SpanAttrs with the same
                // start and end; a null replacement becomes an empty SpanAttrs.
                val result = if (ref.element) {
                    val item = entry.item
                    val end = entry.end
                    val start = entry.start
                    if (item is SpanAttrs && start == target.start && end == target.end) {
                        SpanEntry(replacement ?: SpanAttrs(), start, end)
                    } else {
                        entry
                    }
                } else {
                    entry
                }
                // Set after the current entry is handled, so it affects the next call, not this
                // one.
                ref.element = target == entry
                result
            }
            13 -> {
                val store = captured1 as SharedStore
                val onValueChange = captured2 as (Any?) -> Any?
                val sessionRef = captured3 as Ref.ObjectRef<*>
                val commands = p1 as List<*>
                // The session may be absent. The edits are still applied to the store and the new
                // value is still passed to the callback.
                val session = sessionRef.element as InputSession?
                val value = store.apply(commands as List<androidx.compose.ui.text.input.EditCommand>)
                session?.updateState(null, value)
                onValueChange(value)
                Unit
            }
            14 -> {
                val command = captured1 as KeyCommand
                val handler = captured2 as KeyInputHandler
                val ref = captured3 as Ref.BooleanRef
                val editor = p1 as SelectionEditor
                // Branches on the position of the key command in its enum, so reordering that enum
                // changes which action each key performs.
                when (command.ordinal) {
                    // With a collapsed selection the cursor moves one character. Otherwise the
                    // selection collapses to its left edge: the minimum in left-to-right text, the
                    // maximum otherwise. Empty text does nothing.
                    0 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (editor.selection.collapsed) {
                                editor.moveCursorLeft()
                            } else if (editor.isLtr()) {
                                val start = editor.selection.min
                                editor.setSelection(start, start)
                            } else {
                                val end = editor.selection.max
                                editor.setSelection(end, end)
                            }
                        }
                    }
                    1 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (editor.selection.collapsed) {
                                editor.moveCursorRight()
                            } else if (editor.isLtr()) {
                                val end = editor.selection.max
                                editor.setSelection(end, end)
                            } else {
                                val start = editor.selection.min
                                editor.setSelection(start, start)
                            }
                        }
                    }
                    // Word moves follow the reading direction: in right-to-left text the next and
                    // previous word offsets are swapped. A null offset leaves the selection
                    // unchanged.
                    2 -> {
                        val memory = editor.state
                        memory.cachedX = null
                        val content = editor.annotatedString.text
                        if (content.length > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getNextWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getPreviousWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    3 -> {
                        val memory = editor.state
                        memory.cachedX = null
                        val content = editor.annotatedString.text
                        if (content.length > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getPreviousWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getNextWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                    }
                    4 -> editor.moveCursorNextByParagraph()
                    5 -> editor.moveCursorPrevByParagraph()
                    6 -> editor.moveCursorToLineStart()
                    7 -> editor.moveCursorToLineEnd()
                    8 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveCursorToLineStart()
                            } else {
                                editor.moveCursorToLineEnd()
                            }
                        }
                    }
                    9 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveCursorToLineEnd()
                            } else {
                                editor.moveCursorToLineStart()
                            }
                        }
                    }
                    // Vertical moves need a layout; without one, or with empty text, the selection
                    // is left as it is.
                    10 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = with(editor) { layout.jumpByLinesOffset(-1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    11 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = with(editor) { layout.jumpByLinesOffset(1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    // These commands do nothing here.
                    12, 48 -> {}
                    13 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layoutInfo = editor.layoutResultProxy
                            if (layoutInfo != null) {
                                val offset = with(editor) { layoutInfo.jumpByPagesOffset(-1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    14 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layoutInfo = editor.layoutResultProxy
                            if (layoutInfo != null) {
                                val offset = with(editor) { layoutInfo.jumpByPagesOffset(1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                    }
                    15 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                    }
                    16 -> {
                        editor.state.cachedX = null
                        val styled = editor.annotatedString
                        if (styled.text.length > 0) {
                            val length = styled.text.length
                            editor.setSelection(length, length)
                        }
                    }
                    17 -> handler.selectionManager.copy(false)
                    18 -> handler.selectionManager.paste()
                    19 -> handler.selectionManager.cut()
                    20 -> {
                        // Each deletion command uses a different factory code. Commands are
                        // applied only when the editor produces any.
                        val commands = editor.deleteIfSelectedOr { DeleteSurroundingTextCommand(this.selection.end - getPrecedingCharacterIndex(), 0) }
                        if (commands != null) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + commands))
                        }
                    }
                    21 -> {
                        val commands = editor.deleteIfSelectedOr { DeleteSurroundingTextCommand(0, getNextCharacterIndex() - this.selection.end) }
                        if (commands != null) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + commands))
                        }
                    }
                    22 -> {
                        val commands = editor.deleteIfSelectedOr { getPreviousWordOffset()?.let { offset -> DeleteSurroundingTextCommand(this.selection.end - offset, 0) } }
                        if (commands != null) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + commands))
                        }
                    }
                    23 -> {
                        val commands = editor.deleteIfSelectedOr { getNextWordOffset()?.let { offset -> DeleteSurroundingTextCommand(0, offset - this.selection.end) } }
                        if (commands != null) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + commands))
                        }
                    }
                    24 -> {
                        val commands = editor.deleteIfSelectedOr { getLineStartByOffset()?.let { offset -> DeleteSurroundingTextCommand(this.selection.end - offset, 0) } }
                        if (commands != null) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + commands))
                        }
                    }
                    25 -> {
                        val commands = editor.deleteIfSelectedOr { getLineEndByOffset()?.let { offset -> DeleteSurroundingTextCommand(0, offset - this.selection.end) } }
                        if (commands != null) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + commands))
                        }
                    }
                    26 -> {
                        editor.state.cachedX = null
                        val styled = editor.annotatedString
                        if (styled.text.length > 0) {
                            editor.setSelection(0, styled.text.length)
                        }
                    }
                    // Shift variants first move the cursor like their plain command, then extend
                    // the selection from the earlier anchor.
                    27 -> {
                        editor.moveCursorLeft()
                        editor.selectMovement()
                    }
                    28 -> {
                        editor.moveCursorRight()
                        editor.selectMovement()
                    }
                    29 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = with(editor) { layout.jumpByLinesOffset(-1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    30 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layout = editor.layoutResult
                            if (layout != null) {
                                val offset = with(editor) { layout.jumpByLinesOffset(1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    31 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layoutInfo = editor.layoutResultProxy
                            if (layoutInfo != null) {
                                val offset = with(editor) { layoutInfo.jumpByPagesOffset(-1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    32 -> {
                        if (editor.annotatedString.text.length > 0) {
                            val layoutInfo = editor.layoutResultProxy
                            if (layoutInfo != null) {
                                val offset = with(editor) { layoutInfo.jumpByPagesOffset(1) }
                                editor.setSelection(offset, offset)
                            }
                        }
                        editor.selectMovement()
                    }
                    33 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            editor.setSelection(0, 0)
                        }
                        editor.selectMovement()
                    }
                    34 -> {
                        editor.state.cachedX = null
                        val styled = editor.annotatedString
                        if (styled.text.length > 0) {
                            val length = styled.text.length
                            editor.setSelection(length, length)
                        }
                        editor.selectMovement()
                    }
                    35 -> {
                        val memory = editor.state
                        memory.cachedX = null
                        val content = editor.annotatedString.text
                        if (content.length > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getPreviousWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getNextWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        editor.selectMovement()
                    }
                    36 -> {
                        val memory = editor.state
                        memory.cachedX = null
                        val content = editor.annotatedString.text
                        if (content.length > 0) {
                            if (editor.isLtr()) {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getNextWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            } else {
                                memory.cachedX = null
                                if (content.length > 0) {
                                    val offset = editor.getPreviousWordOffset()
                                    if (offset != null) {
                                        editor.setSelection(offset, offset)
                                    }
                                }
                            }
                        }
                        editor.selectMovement()
                    }
                    37 -> {
                        editor.moveCursorNextByParagraph()
                        editor.selectMovement()
                    }
                    38 -> {
                        editor.moveCursorPrevByParagraph()
                        editor.selectMovement()
                    }
                    39 -> {
                        editor.moveCursorToLineStart()
                        editor.selectMovement()
                    }
                    40 -> {
                        editor.moveCursorToLineEnd()
                        editor.selectMovement()
                    }
                    41 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveCursorToLineStart()
                            } else {
                                editor.moveCursorToLineEnd()
                            }
                        }
                        editor.selectMovement()
                    }
                    42 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            if (editor.isLtr()) {
                                editor.moveCursorToLineEnd()
                            } else {
                                editor.moveCursorToLineStart()
                            }
                        }
                        editor.selectMovement()
                    }
                    43 -> {
                        editor.state.cachedX = null
                        if (editor.annotatedString.text.length > 0) {
                            // Collapses the selection onto its end, which sits in the low 32 bits
                            // of the packed selection.
                            val end = editor.selection.end
                            editor.setSelection(end, end)
                        }
                    }
                    44 -> {
                        // Enter inserts a newline in multi-line fields. In single-line fields the
                        // IME action runs instead, and its result is stored in the flag passed
                        // back to the caller.
                        if (!handler.singleLine) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + listOf(CommitText("\n", 1))))
                        } else {
                            val runner = handler.state.keyboardActionRunner
                            val imeAction = handler.imeAction
                            ref.element = runner.runAction(imeAction)
                        }
                    }
                    45 -> {
                        if (!handler.singleLine) {
                            handler.state.onValueChange.invoke(handler.state.processor.apply(listOf(androidx.compose.ui.text.input.FinishComposingTextCommand()) + listOf(CommitText("\t", 1))))
                        } else {
                            // Tab is reported as not handled in single-line fields, so it can move
                            // focus instead.
                            ref.element = false
                        }
                    }
                    46 -> {
                        // The current value is recorded before undoing, so unsaved edits become
                        // the top entry that undo then steps back from.
                        handler.undoManager?.makeSnapshot(editor.value.copy(editor.annotatedString, editor.selection))
                        val history = handler.undoManager
                        if (history != null) {
                            val restored: TextValue? = history.undo()
                            if (restored != null) {
                                handler.state.onValueChange.invoke(restored)
                            }
                        }
                    }
                    47 -> {
                        val history = handler.undoManager
                        if (history != null) {
                            val restored: TextValue? = history.redo()
                            if (restored != null) {
                                handler.state.onValueChange.invoke(restored)
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                Unit
            }
            15 -> {
                val channel = captured1 as ChannelPublisher
                val item = captured2 as String?
                val isSubscribed = captured3 as String?
                val set = p1 as Optional<*>
                // An existing channel id updates the channel's row in place and is returned. With
                // no id, the channel is created by a task and then passes through two publisher
                // steps in order.
                if (set.isPresent) {
                    val record = ChannelPublisher.channelValues(item, isSubscribed)
                    val contentResolver = channel.context.contentResolver
                    val uri = TvContract.buildChannelUri((set.get() as Number).toLong())
                    val builder = ValuesBuilder()
                    builder.values = record.values as ContentValues
                    contentResolver.update(uri, builder.build(), null, null)
                    Single.just(set.get())
                } else {
                    val task = ChannelTask(channel, item, isSubscribed, 2)
                    val source = CallableSingle(task, 1)
                    val firstStep = FunctionAdapter(PublisherStep(channel, 1), 5)
                    val afterFirst = io.reactivex.internal.operators.single.c_2(source, firstStep, 0)
                    val secondStep = FunctionAdapter(PublisherStep(channel, 2), 6)
                    io.reactivex.internal.operators.single.c_2(afterFirst, secondStep, 0)
                }
            }
            16 -> {
                val upstream = captured1 as UpstreamSingle
                val notificationsToCheckBackup = captured2 as ArrayList<*>
                val cleaner = captured3 as NotificationCleaner
                val activeNotifications = p1 as List<*>
                // Keeps only the active notifications whose tag matches none of the tracked ones;
                // each of those gets a cancel completable, and the result is built from the
                // upstream single together with those cancels.
                val withoutMatchingTags = ChannelSelectionUtils.newEmptyList("activeNotifications", activeNotifications)
                for (element in activeNotifications) {
                    val statusBarNotification = element as StatusBarNotification
                    val anyMatchesTag = notificationsToCheckBackup.any {
                        (it as TrackedNotification).tag == statusBarNotification.tag
                    }
                    if (!anyMatchesTag) {
                        withoutMatchingTags.add(element)
                    }
                }
                val completables = withoutMatchingTags.map {
                    ActionCompletable(CancelNotification(cleaner, it as StatusBarNotification), 0)
                }
                val callbackCompletable = io.reactivex.internal.operators.completable.b_2(completables, 0)
                io.reactivex.internal.operators.single.SingleDelayWithCompletable(upstream, callbackCompletable)
            }
            17 -> handleOrderResult(p1)
            18 -> {
                val liveData = captured1 as androidx.lifecycle.LiveData<Any?>
                val owner = captured2 as androidx.lifecycle.LifecycleOwner
                val state = captured3 as MutableValue<Any?>
                // Each value the live data delivers is written into the state; disposing the
                // effect removes exactly this observer.
                val observer = androidx.lifecycle.Observer<Any?> { state.value = it }
                liveData.observe(owner, observer)
                (p1 as androidx.compose.runtime.DisposableEffectScope).onDispose { liveData.removeObserver(observer) }
            }
            19 -> {
                val contentMode = captured1 as MenuModel
                val context = captured2 as Context
                val session = captured3 as MenuSession
                val sheetState = p1 as PopupBuilder
                val components = contentMode.components
                val size = components.size
                // Builds popup items in component order. Menu entries become items, with an icon
                // only when iconRes is non-zero. Text-processing entries are added only on API 28
                // and later. Separators become dividers, and other component types are skipped.
                for (index in 0 until size) {
                    val panelInfo = components[index] as MenuComponent
                    if (panelInfo is MenuEntry) {
                        val label = EntryLabel(panelInfo, 8)
                        val icon = if (panelInfo.leadingIcon == 0) {
                            null
                        } else {
                            androidx.compose.runtime.internal.a_2(EntryIcon(panelInfo, 0), -1930700965, true)
                        }
                        PopupBuilder.addItem(sheetState, label, icon, EntryClick(12, panelInfo, session), 6)
                    } else if (panelInfo is TextProcessingEntry) {
                        if (Build.VERSION.SDK_INT >= 28) {
                            PlatformItems.addTextProcessing(sheetState, context, panelInfo)
                        }
                    } else if (panelInfo is MenuSeparator) {
                        sheetState.items.add(PopupItems.divider)
                    }
                }
                Unit
            }
            20 -> registerEntry(p1)
            21 -> selectChannel(p1)
            22 -> loadIfEmpty(p1)
            23 -> loadRange(p1)
            24 -> onAreaLoadFailed(p1)
            25 -> startSecurityModePlayback(p1)
            26 -> unsubscribeAfterEvent(p1)
            27 -> appendProfileRow(p1)
            28 -> recoverHistoryWrite(p1)
            else -> {
                val onFocused = captured1 as (Any?) -> Any?
                val option = captured2 as OptionItem
                val focusedState = captured3 as MutableValue<Any?>
                val impl = p1 as FocusStateImpl
                // The focus state is stored on every change, but the callback fires only when
                // focus is gained.
                focusedState.value = impl.isFocused
                if (impl.isFocused) {
                    onFocused(option)
                }
                Unit
            }
*/
    // Piece: handleOrderResult, registerEntry, selectChannel, loadIfEmpty, loadRange, onAreaLoadFailed, startSecurityModePlayback, unsubscribeAfterEvent, appendProfileRow, recoverHistoryWrite (kinds 17, 20-28), constructed by no line of the tree; waits in src/pending/java.
/*
    /**
     * Maps a purchase status and balance to an order-result event. Success events are returned
     * only after the balance refresh, and failures are mapped to payment errors.
     */
    private fun handleOrderResult(p1: Any?): Any {
        val handler = captured1 as PurchaseResultHandler
        val order = captured2 as AvailableOrderUi
        val pageHolder = captured3 as Holder
        val (orderStatusCode, balance) = p1 as Pair<OrderStatusCode, Balance?>
        if (orderStatusCode.isSuccess()) {
            var thankYouPage = pageHolder.value as ThankYouPage?
            val strings = handler.strings
            val productId = order.productId
            val upsellOffer = order.upsellOffer
            val success: SubscriptionEvent.OrderResult.Success
            // The grace super-power page applies only to the special product id when the super
            // power is active and the page type is SUPERPOWER_GRACE.
            if (productId == "61278495e1540ac891dccb4e" && order.purchasedButNotPayed &&
                order.thankYouPageType == ThankYouPageTypeUi.SUPERPOWER_GRACE
            ) {
                val thankYouPageUi = if (thankYouPage != null) UiMappers.toUi(thankYouPage) else null
                success = SubscriptionEvent.OrderResult.Success.SuperPowerState2SuccessResult(
                    thankYouPageUi,
                    productId,
                    "super_power_state_2"
                )
            } else if (orderStatusCode.isOmoSuccess()) {
                val step = PurchaseStep(handler, 0)
                // An upsell offer replaces the thank-you page with one built from the offer name;
                // a null name is formatted as an empty string.
                if (upsellOffer != null) {
                    val title = strings.getString(R.string.bundle_purchase_thank_you_page_title)
                    val offerName = upsellOffer.name
                    val description = strings.getFormatted(
                        arrayOf<Any?>(offerName ?: ""),
                        R.string.bundle_purchase_thank_you_page_omo_description
                    )
                    val okBtnText = strings.getString(R.string.bundle_purchase_thank_you_page_main_button_text)
                    thankYouPage = ThankYouPage(title, description, "", okBtnText)
                }
                val thankYouPageUi = if (thankYouPage != null) UiMappers.toUi(thankYouPage) else null
                success = SubscriptionEvent.OrderResult.Success.OmoSuccess(step, thankYouPageUi)
            } else {
                val step = PurchaseStep(handler, 1)
                if (upsellOffer != null) {
                    val title = strings.getString(R.string.bundle_purchase_thank_you_page_title)
                    val offerName = upsellOffer.name
                    val description = strings.getFormatted(
                        arrayOf<Any?>(offerName ?: ""),
                        R.string.bundle_purchase_thank_you_page_fttb_description
                    )
                    val okBtnText = strings.getString(R.string.bundle_purchase_thank_you_page_main_button_text)
                    thankYouPage = ThankYouPage(title, description, "", okBtnText)
                } else if (orderStatusCode.isFTTBPendingSuccess() || thankYouPage == null) {
                    val title = strings.getString(R.string.info_dialog_success_fttb_subscription_purchase_title)
                    val description = strings.getString(R.string.info_dialog_success_fttb_subscription_purchase_description)
                    val okBtnText = strings.getString(R.string.got_it)
                    thankYouPage = ThankYouPage(title, description, "", okBtnText)
                }
                val thankYouPageUi = UiMappers.toUi(thankYouPage)
                success = SubscriptionEvent.OrderResult.Success.FttbSuccess(step, thankYouPageUi, productId)
            }
            // The success event is emitted only after the balance refresh; the fallback also
            // produces that same success value.
            val refresh = handler.balanceSync.refresh()
            val withResult = CompletableWithValue(refresh, null, success, 0)
            val fallback = FunctionAdapter(ConstantValue(success, 24), 18)
            return io.reactivex.internal.operators.single.c_2(withResult, fallback, 1)
        }
        val productId = order.productId
        val upsellOffer = order.upsellOffer
        val hasUpsell = upsellOffer != null
        val errorMapper: PaymentErrorMapper = handler.errorMapper
        val statusCode = orderStatusCode.code
        val balanceValue = balance?.value
        return Single.just(
            SubscriptionEvent.OrderResult.Failure.from(
                errorMapper.map(productId, PaymentError.UpaPurchaseFailed(balanceValue, statusCode, hasUpsell)),
                upsellOffer != null && PurchaseResultHandler.retryableCodes.contains(orderStatusCode.code)
            )
        )
    }

    private fun registerEntry(p1: Any?): Any {
        val registry = captured1 as StateRegistry
        val holder = captured3 as EntryHolder
        val entries = registry.entries
        val key = captured2
        // Each key may be registered only once; a second use throws before the registry is
        // changed.
        if (entries.containsKey(key)) {
            val message = "Key " + key + " was used multiple times "
            throw IllegalArgumentException(message.toString())
        }
        // The key is removed from pending before the entry is added, so it is never listed as both
        // pending and registered.
        registry.pending.remove(key)
        entries.put(key, holder)
        return DisposeHandle(registry, key, holder, 1)
    }

    private fun selectChannel(p1: Any?): Any {
        val switcher = captured1 as ChannelSwitcher
        val channelContext = captured2 as ChannelContext
        val preferredUuid = captured3 as String?
        val channels = p1 as List<*>
        // Prefers the channel with the requested uuid, otherwise the first one. With no channels
        // at all, a non-blank uuid is opened directly and the player is closed in any other case.
        var channel = channels.firstOrNull { (it as LiveChannel).uuid == preferredUuid } as LiveChannel?
        if (channel == null) {
            channel = channels.firstOrNull() as LiveChannel?
        }
        if (channel != null) {
            Helpers.switchTo(
                switcher,
                ChannelRequest(channel.uuid, channelContext.source, false, false),
                channel,
                4
            )
        } else if (preferredUuid != null && !preferredUuid.isBlank()) {
            switcher.viewModel?.openChannel(preferredUuid)
        } else {
            val viewModel = switcher.viewModel
            if (viewModel != null) {
                viewModel.playerCommand.emit(ClosePlayer)
            }
        }
        return Unit
    }

    private fun loadIfEmpty(p1: Any?): Any? {
        val pager = captured1 as ChannelPager
        val item = captured2 as String?
        val result = captured3 as String?
        val holder = p1 as Holder
        val values = holder.value as Array<*>?
        if (values != null && values.size != 0) {
            return Single.just(holder)
        }
        return pager.getChannels(item!!, channelId = result)
    }

    private fun loadRange(p1: Any?): Any? {
        val pager = captured1 as ChannelPager
        val item = captured2 as String?
        val range = captured3 as IntRange
        // The load size is the number of values in the range and the offset is its first value.
        // For example, 20..29 loads 10 items from offset 20.
        return pager.getChannels(item!!, range.count(), range.first)
    }

    private fun onAreaLoadFailed(p1: Any?): Any {
        val model = captured1 as GridViewModel
        val area = captured2 as ContentArea
        val config = captured3 as ContentAreaConfig
        val error = p1 as Throwable
        // Finishes any running trace as failed before the retry action is set and the error is
        // handled.
        val trace = model.loadTracker.current()
        if (trace != null) {
            trace.finish(TraceOutcome.failed)
        }
        model.setRetryAction(DeferredCall(model, area, config, 25))
        model.handleError(error)
        return Unit
    }

    private fun startSecurityModePlayback(p1: Any?): Any {
        val scope = captured1 as WorkScope
        val model = captured2 as GridViewModel
        val preview = captured3 as WidgetPreview
        val info = p1 as PlayableInfo
        // Stops early if the scope is no longer active. Failures inside the block are logged and
        // not rethrown.
        scope.ensureActive()
        val outcome = runCatching {
            if (PreviewChecks.isChannelPreview(preview)) {
                model.playAnalytics.trackPlay(
                    (preview as ChannelBasePreview.ChannelPreview).channelId,
                    PlayEventOrigin.Outside.PromozoneSecurityModeHome
                )
                val streamState: StreamStateHolder = model.streamState
                val starting = StreamPhase.starting
                val stateFlow = streamState.stateFlow
                // Sets the stream phase to starting with a compare-and-set loop, so an update made
                // at the same time is not lost.
                do {
                    val current = stateFlow.getValue()
                } while (!stateFlow.i(current, starting))
                streamState.dispatch(StreamEvent(info, PlayStreamState.PlayState.PLAY, 4))
            }
        }
        val failure = outcome.exceptionOrNull()
        if (failure != null) {
            Timber.e(failure, "Error handle start play chanel for SecurityMode, " + info)
        }
        return Unit
    }

    private fun unsubscribeAfterEvent(p1: Any?): Any {
        val action = captured1 as (Any) -> Unit
        val hub = captured2 as EventHub
        val eventType = captured3 as EventType<*>
        val event = p1 as HubEvent
        // The action runs once before it is unsubscribed, so it handles exactly one event.
        action(event)
        val wrappers = hub.wrappers
        val subscribers = hub.subscriptions
        (subscribers[eventType] as MutableSet<Any?>?)?.remove(action)
        val wrapped = wrappers[action] as ((Any?) -> Any?)?
        val removed = (subscribers[eventType] as MutableSet<Any?>?)?.remove(wrapped)
        wrappers.remove(action)
        Timber.d("Unsubscribed action for event class " + eventType.simpleName + ": " + removed)
        hub.cleanUp(eventType)
        return Unit
    }

    private fun appendProfileRow(p1: Any?): Any {
        val profiles = captured1 as ArrayList<*>
        val viewModel = captured2 as ChangeProfileViewModel
        val title = captured3 as String?
        val rows = ChannelSelectionUtils.newEmptyList("it", p1 as List<*>)
        // A profile row is appended only when there are profiles, so no empty header row is added.
        if (!profiles.isEmpty()) {
            val adapter = ArrayObjectAdapter((viewModel.profilePresenter as Lazy<*>).value as ProfilePresenter)
            val header = HeaderItem(title)
            val row = ProfileRow(header, adapter)
            adapter.addAll(0, profiles)
            rows.add(row)
        }
        return rows
    }

    private fun recoverHistoryWrite(p1: Any?): Any {
        val assetId = captured1 as String?
        val repository = captured2 as HistoryRepository
        val record = captured3 as HistoryRecord
        val error = p1 as Throwable
        // A constraint violation means the entry already exists, so only its timestamp is refreshed.
        if (error is SQLiteConstraintException && assetId != null) {
            // The write counts as successful only when at least one row's timestamp was updated.
            return Single.just(repository.dao.updateTimestamp(record.timeAdded, record.uuid, assetId) > 0)
        }
        val tree = Timber.Forest
        // Any other error, or a missing asset id, is reported under the HISTORY tag and the write
        // is reported as failed.
        tree.tag("HISTORY")
        tree.e(error)
        return Single.just(false)
    }
*/
