@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.functions2

// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import android.graphics.RectF
 import android.view.View
 import android.view.ViewGroup
 import androidx.compose.runtime.Recomposer
 import androidx.compose.ui.unit.LayoutDirection
*/
import app.channels.SignalChannel
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.composables.ComposableContent
 import app.composables.DefaultComposableContent
*/
import app.composeruntime.ApplyObserverRegistry
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.ui.compose4.RecomposeUtil as ComposeSupport
 import androidx.compose.runtime.Composer as ComposerHost
 import app.composeruntime.EmptySlot
 import app.composeruntime.ReleasableScope
 import app.composeruntime.RememberHolder
 import app.composeruntime.ReusableNode
*/
import app.composeruntime.SnapshotReadTracker
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.content.ScreenComposableContent
 import app.ui.compose4.ContextElement
 import app.dispatch2.StringExtensionsKt
 import app.dispatch2.StringSearch
 import compose.layout.ArrangementStrategy
 import app.draw.BoxPolicies
 import app.focus.TintedDrawable
*/
import app.functions1.CapturingFunction
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.geometry.Aligners
 import app.geometry.FloatRectAlias
 import app.geometry.VerticalAligner
 import app.graphics.BoundsCombiner
 import app.grid.GridCellSpec
 import app.grid.SlotPair
 import app.input.TouchChange
 import app.jobs.JobKeys
 import app.jobs.JobStateSupport
 import app.jobs.ParentLink
 import app.jobs.PendingContinuationImpl
 import app.jobs.WorkJob
 import app.jobscope.ScopedCoroutine
 import app.lambdas.IndexedFunction1
 import app.payment.ui.GeneralErrorDialog
 import app.payment.ui.ServerErrorDialog
 import app.dispatch4.DragTracker
 import app.preconditions.LayoutChecks
 import app.progress.ProgressController
 import app.rects.FloatOffset
 import app.remember.RememberDispatcher
*/
import app.rx.RxFunctionAdapter as CallbackFunction
import operators.SingleOperator
import io.reactivex.schedulers.Schedulers
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.scatter.ElementSets
 import app.scatter.MutableElementSet
*/
import app.search.result.All
import app.search.result.Hint
import app.search.result.SearchBlock
import app.search.result.SearchResult as SearchItem
import app.search.result.FilteredResult
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.selection.FloatRect
 import app.semantics.SemanticsNodeElement
*/
import app.snapshots.SnapshotHandle
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import app.snapshots.TrackedStateObject
 import app.ui.common.ScreenRenderer
 import app.ui.compose4.ForwardingListener
 import app.ui.compose4.MultiSubscriptionManager
*/
import app.ui.hilt.SearchFunctionCallback
import com.kyivstar.tv.nonmarket.R
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.selletix.feature.tv.packages.core.repository.SubscriptionOrderRepository
 import com.selletix.presentation.tv.packages.core.subscription.payment.products.ProductListFragment
 import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitPaymentFragment
 import com.selletix.presentation.tv.packages.core.subscription.payment.submitpayment.SubmitUpaPaymentFragment
 import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackViewModel
 import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel
 import com.ixdezo.android.domain.exception.RemoteServerError
 import com.ixdezo.android.domain.model.menu.service.AvailableOrder
 import com.ixdezo.android.domain.model.play.PlayableInfo
*/
import com.ixdezo.tv.ui.search.SearchViewModel
import com.ixdezo.tv.ui.search.model.SearchFilter
import com.ixdezo.tv.ui.search.model.SearchResult
// Piece: imports only the fenced kinds use; they wait in src/pending/java.
/*
 import com.brimetec.data.network.wildfire.WFSession
 import kotlinx.coroutines.flow.internal.SafeCollector
 import retrofit2.HttpException
 import ui.layout.LayoutAlias
 import ui.layout.PackedConstraints
 import ui.layout.PackedOffset
 import ui.layout.UnitDensity
*/

/**
 * One Function2 serves many call sites: kind picks the branch, and composeTarget is the captured
 * receiver that the branch casts to its expected type. A kind paired with the wrong target type
 * fails with ClassCastException on the first cast.
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction : Function2<Any?, Any?, Any?> {

    @JvmField
    val kind: Int

    @JvmField
    val composeTarget: Any?

    // Piece: the grid-cell constructor (kind 17), called by no line of the tree; waits in src/pending/java.
/*
    constructor(gridSpec: GridCellSpec?, arrangement: ArrangementStrategy?) {
        // This constructor always builds the two-column grid branch; gridSpec is not stored and
        // only arrangement is kept.
        kind = 17
        composeTarget = arrangement
    }
*/

    constructor(captured: Any?, kind: Int) {
        this.kind = kind
        composeTarget = captured
    }

    // Piece: the three-argument constructor, called by no line of the tree; waits in src/pending/java.
/*
    constructor(captured: Any?, flags: Int, kind: Int) {
        // The flags argument is not stored; only kind and the captured value affect invoke.
        this.kind = kind
        composeTarget = captured
    }
*/

    // Piece: applyRecomposerChanges (kind 11), constructed by no line of the tree; waits in src/pending/java.
/*
    private fun applyRecomposerChanges(a: Any?, b: Any?): Any? {
        val recomposer = composeTarget as Recomposer
        val changed = a as Set<*>
        b as SnapshotHandle?
        val continuation = synchronized(recomposer.c) {
            if ((recomposer.u_3.value as Recomposer.State) >= Recomposer.State.Idle) {
                val invalidations = recomposer.h
                if (changed is androidx.compose.runtime.collection.a_2<*>) {
                    val scatterSet = changed.A
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skip metadata groups without any occupied slot
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                // Evaluates to 8 for every group except the last, where i ==
                                // lastIndex gives ~0 ushr 31 = 1, so 7 slots. The loop exit below
                                // relies on that 7.
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    // A metadata byte below 128 has its high bit clear, which
                                    // marks an occupied slot; the slot's element index is group *
                                    // 8 + j.
                                    if ((slot and 0xffL) < 128L) {
                                        val element = elements[(i shl 3) + j]
                                        // A TrackedStateObject is queued only when isReadIn(1)
                                        // holds; any other changed object is always queued.
                                        if (element !is TrackedStateObject || element.isReadIn(1)) {
                                            invalidations.add(element)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                } else {
                    for (element in changed) {
                        if (element is TrackedStateObject && !element.isReadIn(1)) {
                            continue
                        }
                        invalidations.add(element)
                    }
                }
                recomposer.D()
            } else {
                null
            }
        }
        // The continuation returned by recomposer.D() is resumed after the synchronized block
        // ends, so recomposer.c is not held while it runs.
        if (continuation != null) {
            (continuation as PendingContinuationImpl).resumeWith(kotlin.Unit)
        }
        return kotlin.Unit
    }
*/

    private fun notifyReadObserver(a: Any?, b: Any?): Any? {
        val tracker = composeTarget as SnapshotReadTracker
        val changed = a as Set<*>
        b as SnapshotHandle?
        val channel = synchronized(tracker.lock) {
            val scatterSet = tracker.readScatterSet
            run lookup@{
                // Without a scatter set the check falls back to tracker.readSet, and the signal is
                // chosen by that call's result.
                if (scatterSet == null) {
                    if (kotlin.collections.a_2.W(changed, tracker.readSet)) tracker.signal else null
                } else {
                    val elements = scatterSet.b
                    val metadata = scatterSet.a
                    val lastIndex = metadata.size - 2
                    if (lastIndex >= 0) {
                        var i = 0
                        while (true) {
                            var slot = metadata[i]
                            // Skip metadata groups without any occupied slot
                            if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                                val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                                for (j in 0 until slotCount) {
                                    if ((slot and 0xffL) < 128L && changed.contains(elements[(i shl 3) + j])) {
                                        // The first changed element found in the read set is
                                        // enough; scanning stops and the signal is picked.
                                        return@lookup tracker.signal
                                    }
                                    slot = slot shr 8
                                }
                                if (slotCount != 8) {
                                    break
                                }
                            }
                            if (i == lastIndex) {
                                break
                            }
                            i++
                        }
                    }
                    null
                }
            }
        }
        // The offer happens after the lock is released, at most once per call, and only when a
        // match was found.
        channel?.offer(kotlin.Unit)
        return kotlin.Unit
    }

    override fun invoke(a: Any?, b: Any?): Any? = when (kind) {
        // Piece: kinds 0-9, constructed by no line of the tree; waits in src/pending/java.
/*
        0 -> {
            composeTarget as SubscriptionOrderRepository
            val purchased = a as List<AvailableOrder>
            val availableOrders = b as List<AvailableOrder>
            val list2 = ArrayList<AvailableOrder>()
            // Purchased orders come first and are all kept, including any repeated productId among
            // them.
            list2.addAll(purchased)
            for (order in availableOrders) {
                // An available order is appended only if no order with its productId is already in
                // the list. Example: purchased [A], available [A, B, B] gives [A, B].
                val existing = list2.firstOrNull { it.productId == order.productId }
                if (existing == null) {
                    list2.add(order)
                }
            }
            list2
        }
        1 -> {
            val charsArray = composeTarget as CharArray
            val text = a as CharSequence
            val startIndex = b as Int
            val index = StringExtensionsKt.indexOfAny(text, charsArray, startIndex, false)
            // Only single characters are matched, so the match length is always 1; null means no
            // character was found from startIndex on.
            if (index < 0) null else kotlin.Pair(index, 1)
        }
        2 -> {
            val strings = composeTarget as List<String>
            val text = a as CharSequence
            val startIndex = b as Int
            var match: kotlin.Pair<Int, String>? = null
            // With exactly one candidate the plain indexOf path is used; an empty list takes the
            // scanning path and always yields null.
            if (strings.size == 1) {
                val string = strings.single() as String
                val index = StringExtensionsKt.indexOf(text, string, startIndex, false, 4)
                if (index >= 0) {
                    match = kotlin.Pair(index, string)
                }
            } else {
                var index = 0
                if (startIndex >= 0) {
                    index = startIndex
                }
                // The end is text.length inclusive, so an empty candidate can still match at the
                // very end. A negative startIndex is clamped to 0.
                val indices: IntProgression = IntRange(index, text.length)
                val step = indices.step
                val last = indices.last
                if (text is String) {
                    if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            // At each position the first candidate in list order wins, not the
                            // longest. Example: ["ab", "abc"] against "abc" gives (0, "ab").
                            val found = strings.firstOrNull {
                                StringSearch.regionMatches(0, index, it.length, it, text, false)
                            }
                            if (found != null) {
                                match = kotlin.Pair(index, found)
                                break
                            }
                            if (index == last) {
                                break
                            }
                            index += step
                        }
                    }
                } else if (step > 0 && index <= last || step < 0 && last <= index) {
                    while (true) {
                        val found = strings.firstOrNull {
                            StringExtensionsKt.regionMatchesImpl(it, 0, text, index, it.length, false)
                        }
                        if (found != null) {
                            match = kotlin.Pair(index, found)
                            break
                        }
                        if (index == last) {
                            break
                        }
                        index += step
                    }
                }
            }
            // The caller gets the match position and the matched length, not the string.
            match?.let { kotlin.Pair(it.first, it.second.length) }
        }
        3 -> {
            val listener = composeTarget as ForwardingListener
            val composer = a as ComposerHost
            b as Int
            // The incoming flags are not forwarded; the content is always called with
            // updateChangedFlags(1).
            ScreenRenderer.ForwardingContent(listener, composer, ComposeSupport.updateChangedFlags(1))
            kotlin.Unit
        }
        4 -> {
            val state = composeTarget as MultiSubscriptionManager
            val composer = a as ComposerHost
            b as Int
            ScreenRenderer.SubscriptionsContent(state, composer, ComposeSupport.updateChangedFlags(1))
            kotlin.Unit
        }
        5 -> {
            val controller: ProgressController = composeTarget as VodPlaybackVideoViewModel
            a as PlayableInfo?
            b as Throwable?
            controller.setProgressVisible(false)
            kotlin.Unit
        }
        6 -> WFSession.handleSessionExpired(
            composeTarget as WFSession,
            a as HttpException,
            b as RemoteServerError.SessionExpired,
        )
        7 -> {
            val content: ComposableContent = composeTarget as ScreenComposableContent
            val composer = a as ComposerHost
            val changed = b as Int
            // Bit 0 of changed and whether the low two bits equal 2 decide if the body runs;
            // otherwise the group is skipped whole.
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                content.Render(0, composer)
            } else {
                composer.skipToGroupEnd()
            }
            kotlin.Unit
        }
        8 -> {
            val dispatcher = composeTarget as RememberDispatcher
            a as Int
            // These checks are independent, so an object that is several of these types gets every
            // matching action.
            if (b is ReusableNode) {
                var deactivating = dispatcher.deactivating
                // The deactivating set is created on first use and then reused on the dispatcher.
                if (deactivating == null) {
                    val emptySet = ElementSets.EMPTY
                    deactivating = MutableElementSet()
                    dispatcher.deactivating = deactivating
                }
                deactivating.insert(b)
                dispatcher.pending.push(b)
            }
            if (b is RememberHolder) {
                dispatcher.dispatchForget(b)
            }
            if (b is ReleasableScope) {
                b.release()
            }
            kotlin.Unit
        }
        9 -> {
            val composer = a as ComposerHost
            val changed = b as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                // Whenever the composer says the body should execute, this branch throws instead
                // of rendering.
                throw NullPointerException()
            }
            composer.skipToGroupEnd()
            kotlin.Unit
        }
*/
        10 -> {
            val registry = composeTarget as ApplyObserverRegistry
            val changed = a as Set<*>
            b as SnapshotHandle?
            synchronized(registry.lock) {
                val observers = registry.observers
                // Each observer key is passed to a CapturingFunction bound to the changed set and
                // the registry.
                val notifier = CapturingFunction(21, changed, registry)
                val keys = observers.keys
                val metadata = observers.metadata
                val lastIndex = metadata.size - 2
                if (lastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = metadata[i]
                        // Skip metadata groups without any occupied slot
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((i - lastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    notifier.invoke(keys[(i shl 3) + j])
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == lastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Signal channels are offered only after every observer has been notified, and
                // still under registry.lock.
                val signals = registry.signals
                val signalElements = signals.b
                val signalMetadata = signals.a
                val signalLastIndex = signalMetadata.size - 2
                if (signalLastIndex >= 0) {
                    var i = 0
                    while (true) {
                        var slot = signalMetadata[i]
                        // Same occupied-group test and slot walk as the observer loop above,
                        // applied to the signal set.
                        if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                            val slotCount = 8 - ((i - signalLastIndex).inv() ushr 31)
                            for (j in 0 until slotCount) {
                                if ((slot and 0xffL) < 128L) {
                                    (signalElements[(i shl 3) + j] as SignalChannel).offer(kotlin.Unit)
                                }
                                slot = slot shr 8
                            }
                            if (slotCount != 8) {
                                break
                            }
                        }
                        if (i == signalLastIndex) {
                            break
                        }
                        i++
                    }
                }
                // Runs after every signal has been offered, so each signal present at entry gets
                // exactly one offer in this pass.
                registry.signals.e()
            }
            kotlin.Unit
        }
        // Piece: kind 11, constructed by no line of the tree; waits in src/pending/java.
/*
        11 -> applyRecomposerChanges(a, b)
*/
        12 -> notifyReadObserver(a, b)
        // Piece: kinds 13-28, constructed by no line of the tree; waits in src/pending/java.
/*
        13 -> {
            val floatRectTarget = composeTarget as FloatRect
            val floatRect = BoundsCombiner.toFloatRect(a as RectF)
            val floatRect2 = BoundsCombiner.toFloatRect(b as RectF)
            when (floatRectTarget.kind) {
                // A target FloatRect of kind 0 tests whether the two rects overlap; any other kind
                // tests whether the second rect contains the first rect's center.
                0 -> floatRect.overlaps(floatRect2)
                else -> floatRect2.contains(floatRect.center())
            }
        }
        14 -> {
            val aligner = composeTarget as FloatRectAlias
            val size = a as LayoutAlias
            val direction = b as LayoutDirection
            // The x offset goes in the high 32 bits, from aligning within the width, which is the
            // high half of packedValue; y stays 0. Example: width 100, centre alignment in Ltr
            // gives x = 50.
            val packed = (0xffffffffL and 0L) or
                (aligner.align(0, (size.packedValue shr 32).toInt(), direction).toLong() shl 32)
            PackedOffset(packed)
        }
        15 -> {
            val aligner = composeTarget as VerticalAligner
            val size = a as LayoutAlias
            b as LayoutDirection
            // The y offset goes in the low 32 bits, from aligning within the height, which is the
            // low half of packedValue; x stays 0. The layout direction is not used.
            val packed = (0xffffffffL and aligner.align(0, (size.packedValue and 0xffffffffL).toInt()).toLong()) or
                (0L shl 32)
            PackedOffset(packed)
        }
        16 -> {
            val fragment = composeTarget as ProductListFragment
            val composer = a as ComposerHost
            b as Int
            fragment.Content(ComposeSupport.updateChangedFlags(1), composer)
            kotlin.Unit
        }
        17 -> {
            val arrangement = composeTarget as ArrangementStrategy
            val density = a as UnitDensity
            val constraints = b as PackedConstraints
            // With unbounded width no column size can be computed, so this fails before the
            // division.
            if (PackedConstraints.maxWidth(constraints.value) == Int.MAX_VALUE) {
                LayoutChecks.fail("LazyVerticalGrid's width should be bound by parent.")
            }
            val width = PackedConstraints.maxWidth(constraints.value)
            // Spacing is subtracted once because two columns have one gap between them.
            val totalSize = width - density.roundToPx(arrangement.spacing())
            val columnSize = totalSize / 2
            // The leftover pixel from an odd total goes to the first column. Example: width 101,
            // spacing 8 px: total 93, columns [47, 46].
            val columnSizesArray = IntArray(2) { index ->
                columnSize + if (index < totalSize % 2) 1 else 0
            }
            val outPositions = IntArray(columnSizesArray.size)
            // Positions are always arranged left to right, whatever the ambient layout direction
            // is.
            arrangement.arrange(
                density,
                width,
                columnSizesArray,
                LayoutDirection.Ltr,
                outPositions
            )
            SlotPair(29, columnSizesArray, outPositions)
        }

        18 -> {
            val content: ComposableContent = composeTarget as DefaultComposableContent
            val composer = a as ComposerHost
            val changed = b as Int
            if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                var remembered = composer.rememberedValue()
                // The semantics lambda is created only when the slot is empty and is reused on
                // later recompositions.
                if (remembered === EmptySlot.VALUE) {
                    remembered = IndexedFunction1(13)
                    composer.updateRememberedValue(remembered)
                }
                val properties = remembered as (Any?) -> kotlin.Unit
                val semantics = SemanticsNodeElement(properties, false)
                val measurePolicy = BoxPolicies.measurePolicy(Aligners.TOP_START, false)
                val hash = composer.compositeKeyHashCode
                // Folds the 64-bit key hash into an Int by XOR-ing its high and low halves.
                val keyHash = (hash xor (hash ushr 32)).toInt()
                val locals = composer.currentCompositionLocalMap
                val modifier = androidx.compose.ui.b_2.c(composer, semantics)
                val factory = androidx.compose.ui.node.d_2.b
                composer.startReusableNode()
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and then updated.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                ComposeSupport.set(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                ComposeSupport.set(composer, locals, androidx.compose.ui.node.d_2.d)
                ComposeSupport.updateKeyHash(composer, keyHash, androidx.compose.ui.node.d_2.f)
                ComposeSupport.initNode(composer, androidx.compose.ui.node.d_2.g)
                ComposeSupport.set(composer, modifier, androidx.compose.ui.node.d_2.c)
                content.Render(0, composer)
                composer.endNode()
            } else {
                composer.skipToGroupEnd()
            }
            kotlin.Unit
        }

        19 -> {
            val dialog = composeTarget as GeneralErrorDialog
            val composer = a as ComposerHost
            b as Int
            dialog.DialogContent(ComposeSupport.updateChangedFlags(1), composer)
            kotlin.Unit
        }

        20 -> {
            val dialog = composeTarget as ServerErrorDialog
            val composer = a as ComposerHost
            b as Int
            dialog.DialogContent(ComposeSupport.updateChangedFlags(1), composer)
            kotlin.Unit
        }

        21 -> {
            val drawable = composeTarget as TintedDrawable
            val view = a as View
            val focused = b as Boolean
            // For a ViewGroup only the direct children change alpha; the group's own alpha is left
            // as it is.
            if (view is ViewGroup) {
                for (i in 0 until view.childCount) {
                    val child = view.getChildAt(i)
                    val fieldsChild =
                        child ?: throw IndexOutOfBoundsException()
                    // Focused views are fully opaque; unfocused ones use the drawable's
                    // dimmedAlpha.
                    fieldsChild.alpha = if (focused) 1.0f else drawable.dimmedAlpha
                }
            } else {
                view.alpha = if (focused) 1.0f else drawable.dimmedAlpha
            }
            kotlin.Unit
        }

        22 -> {
            val controller: ProgressController = composeTarget as LivePlaybackViewModel
            a as PlayableInfo?
            b as Throwable?
            controller.setProgressVisible(false)
            kotlin.Unit
        }

        23 -> {
            val collector = composeTarget as SafeCollector<*>
            // This is a fold over context elements: the running count grows by one for each
            // element matching the collector's context.
            var count = a as Int
            val element = b as ContextElement
            val key = element.key
            val collectElement = collector.B.get(key)
            if (key === JobKeys.KEY) {
                val collectJob = collectElement as WorkJob?
                var job = element as WorkJob?
                var emissionParent: WorkJob? = null
                // Walk up past scoped coroutines to the job that actually emits
                while (job != null) {
                    // The walk stops at the collecting job or at the first job that is not a
                    // ScopedCoroutine. Scoped coroutines are passed through via their parent link,
                    // and a missing link ends the walk with null.
                    if (job === collectJob || job !is ScopedCoroutine) {
                        emissionParent = job
                        break
                    }
                    val link = JobStateSupport.PARENT_HANDLE.get(job) as ParentLink?
                    if (link != null) {
                        job = link.parent
                        continue
                    }
                    job = null
                }
                // Emitting from any coroutine other than the collecting one is rejected here.
                if (emissionParent !== collectJob) {
                    throw IllegalStateException(
                        "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                            emissionParent + ", expected child of " + collectJob +
                            ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                    )
                }
                // A job element counts only when the collector's context has a job of its own.
                if (collectJob != null) {
                    count++
                }
            } else if (element !== collectElement) {
                // A mismatched element sets the count to Int.MIN_VALUE. Later increments keep it
                // far below any valid count, so callers can still spot the mismatch.
                count = Int.MIN_VALUE
            } else {
                count++
            }
            count
        }

        24 -> {
            val fragment = composeTarget as SubmitPaymentFragment
            val composer = a as ComposerHost
            b as Int
            fragment.Content(ComposeSupport.updateChangedFlags(1), composer)
            kotlin.Unit
        }

        25 -> {
            val fragment = composeTarget as SubmitUpaPaymentFragment
            val composer = a as ComposerHost
            b as Int
            fragment.Content(ComposeSupport.updateChangedFlags(1), composer)
            kotlin.Unit
        }

        26 -> {
            val selection = composeTarget as androidx.compose.foundation.text.selection.f_2
            val composer = a as ComposerHost
            b as Int
            androidx.compose.foundation.text.c_2.d(selection, composer, ComposeSupport.updateChangedFlags(1))
            kotlin.Unit
        }

        27 -> {
            val tracker = composeTarget as DragTracker
            a as TouchChange?
            tracker.onDrag((b as FloatOffset).packed)
            kotlin.Unit
        }

        28 -> {
            val textContent = composeTarget as androidx.compose.foundation.text.h_2
            val composer = a as ComposerHost
            b as Int
            textContent.a(ComposeSupport.updateChangedFlags(1), composer)
            kotlin.Unit
        }
*/

        else -> {
            val model = composeTarget as SearchViewModel
            val filter = a as SearchFilter.CategoryModel.Type
            val searched = b as List<*>
            val viewState = model.viewState
            val resourceProvider = model.resourceProvider
            val outcome: SearchBlock
            // The view state's ordinal selects the outcome: 0 reloads results on the io scheduler,
            // 1 and 2 show hint texts, and 3 builds results from the searched items.
            when (viewState.ordinal) {
                0 -> {
                    val request = model.requestResults(true).subscribeOn(Schedulers.io())
                    val callback = SearchFunctionCallback(model, 3)
                    val mapper = CallbackFunction(callback, 17)
                    val value = io.reactivex.internal.operators.single.c_2(request, mapper, 0).blockingGet()
                    outcome = value as SearchBlock
                }
                1 -> outcome = Hint(resourceProvider.getString(R.string.search_result_hint_typing))
                2 -> outcome = Hint(resourceProvider.getString(R.string.search_result_hint_loading))
                3 -> {
                    // Filter ordinal 0, and any ordinal beyond 3, means no specific type, which
                    // selects the grouped "all" view.
                    val resultType = when (filter.ordinal) {
                        1 -> SearchResult.Type.MOVIES_AND_SERIES
                        2 -> SearchResult.Type.CHANNELS
                        3 -> SearchResult.Type.CAST_AND_CREW
                        else -> SearchResult.Type.NONE
                    }
                    if (resultType == SearchResult.Type.NONE) {
                        val others = ArrayList<SearchItem>()
                        for (item in searched) {
                            // Items whose type is NONE are dropped before grouping.
                            if ((item as SearchItem).type != resultType) {
                                others.add(item)
                            }
                        }
                        val grouped = LinkedHashMap<SearchResult.Type, MutableList<SearchItem>>()
                        for (item in others) {
                            val type = item.type
                            var bucket = grouped[type]
                            if (bucket == null) {
                                bucket = ArrayList()
                                grouped[type] = bucket
                            }
                            bucket.add(item)
                        }
                        // When no typed items remain, results are requested again with false
                        // instead of showing empty blocks.
                        if (grouped.isEmpty()) {
                            val request = model.requestResults(false)
                            val callback = SearchFunctionCallback(model, 4)
                            val mapper = CallbackFunction(callback, 18)
                            outcome = SingleOperator(2, request, mapper).blockingGet() as SearchBlock
                        } else {
                            // All three blocks are always built in this fixed order, and a type
                            // with no items gives an empty block.
                            val movies = grouped[SearchResult.Type.MOVIES_AND_SERIES] ?: emptyList()
                            val moviesBlock = FilteredResult(
                                resourceProvider.getString(R.string.search_series_and_movies),
                                SearchFilter.CategoryModel.Type.MOVIES_AND_SERIES,
                                movies
                            )
                            val cast = grouped[SearchResult.Type.CAST_AND_CREW] ?: emptyList()
                            val castBlock = FilteredResult(
                                resourceProvider.getString(R.string.search_cast_and_crew),
                                SearchFilter.CategoryModel.Type.CAST_AND_CREW,
                                cast
                            )
                            val channels = grouped[SearchResult.Type.CHANNELS] ?: emptyList()
                            val channelsBlock = FilteredResult(
                                resourceProvider.getString(R.string.search_channels),
                                SearchFilter.CategoryModel.Type.CHANNEL,
                                channels
                            )
                            outcome = All(moviesBlock, castBlock, channelsBlock)
                        }
                    } else {
                        val matching = ArrayList<SearchItem>()
                        for (item in searched) {
                            if ((item as SearchItem).type == resultType) {
                                matching.add(item)
                            }
                        }
                        // When nothing matches the selected type, the same re-request with false
                        // is used as in the grouped case.
                        if (matching.isEmpty()) {
                            val request = model.requestResults(false)
                            val callback = SearchFunctionCallback(model, 4)
                            val mapper = CallbackFunction(callback, 18)
                            outcome = SingleOperator(2, request, mapper).blockingGet() as SearchBlock
                        } else {
                            val title = when (filter.ordinal) {
                                0 -> ""
                                1 -> resourceProvider.getString(R.string.search_series_and_movies)
                                2 -> resourceProvider.getString(R.string.search_channels)
                                3 -> resourceProvider.getString(R.string.search_cast_and_crew)
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // The block carries the original filter, not the mapped result type.
                            outcome = FilteredResult(title, filter, matching)
                        }
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
            outcome
        }
    }
}
