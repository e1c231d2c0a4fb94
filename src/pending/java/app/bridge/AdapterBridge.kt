/*
 * Routes many unrelated callback and conversion calls to a single delegate object, choosing each
 * behavior by the integer kind and by the type that each method casts delegate to. The
 * constructors fix kind and usually build or store the delegate, so a method works only when the
 * instance was built with a delegate of the type it expects. A wrong type fails at the cast with a
 * ClassCastException. The methods cover several areas: merging sync-engine key sets, completing a
 * merging media period, laying out and focusing children of a leanback GridLayoutManager, and
 * building a balanced rope on a stack. The rest open a disk-cache snapshot and decode stored
 * Firestore protos into targets, mutation batches, documents and index segments. No state is
 * shared between methods except kind and delegate.
 */
package app.bridge

import android.content.ClipDescription
import android.graphics.Rect
import android.graphics.Region
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.GridLayoutManager
import androidx.leanback.widget.a0_2
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.m2_2
import androidx.leanback.widget.m3_2
import androidx.leanback.widget.n3
import androidx.leanback.widget.o0_2
import androidx.leanback.widget.o3_2
import androidx.leanback.widget.p_2
import androidx.leanback.widget.v_2
import androidx.leanback.widget.z_2
import bytes.ByteSequence
import bytes.RopeNode
import bytes.WrappedIterator
import com.google.android.gms.common.ConnectionResult
import com.google.firebase.Timestamp
import com.google.firebase.firestore.core.OrderBy.Direction
import com.google.firebase.firestore.local.QueryPurpose
import com.google.firebase.firestore.model.FieldIndex.Segment.Kind
import com.google.firestore.admin.v1.Index.IndexField.Order
import com.google.firestore.admin.v1.Index.IndexField.ValueModeCase
import com.google.protobuf.ByteString
import com.google.protobuf.s1_2
import com.ixdezo.tv.ui.splashscreen.SplashStateReducer
import app.live.epg2.FunctionAdapter
import combiners.ResultFactory
import connection.ConnectionCallbacks
import connection.ConnectionFailureListener
import contentinfo.ContentInfoApi25
import diskcache.CacheEditor
import diskcache.CacheEntry
import diskcache.SnapshotWrapper
import docmodel.DocumentKey
import docmodel.FieldPath
import docmodel.IndexSegment
import docmodel.ObjectValue
import docmodel.ResourcePath
import focus.FocusRoute
import functions.ArrayFunction
import functions.PairFunction
import gmsclient.BaseClient
import gmsclient.BaseConnectionCallbacks
import gmsclient.ContentHolder
import gmsclient.FailedListener
import gmsclient.ServiceBindingCallbacks
import indexprotos.IndexFieldProto
import indexprotos.IndexProto
import insets.EdgeInsets
import java.util.Collections as DesugarCollections
import java.util.Objects as Objects
import java.lang.reflect.Field
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.Stack
import keysets.SortedKeySet
import media.GroupArray
import media.Period
import media.PeriodCallback
import merging.MergingPeriod
import mutations.MutationBatch
import outcomes.Outcome
import protos.Assert
import protos.FieldTransform
import protos.Write
import querycore.AxisAlignment
import querycore.Bound
import querycore.CompositeFilter
import querycore.Filter
import querycore.LimboResolution
import querycore.Query
import querycore.QueryView
import querycore.SortOrder
import querycore.SyncEngineHolder
import querycore.Target
import recycler.HolderAttachListener
import recycler.ItemHolder
import recycler.StateStore
import serialization.ProtoSerializer
import signals.Done
import storedprotos.MaybeDocument
import storedprotos.StoredTarget
import storedprotos.WriteBatchProto
import app.dispatch.StringBuilderUtils
import targets.TargetData
import tracks.Group
import viewcompat.ViewSupport

/**
 * Each interface override forwards to delegate, cast to the one type that override needs; the
 * class adds no state beyond kind and delegate.
 */
open class AdapterBridge : PeriodCallback, BaseConnectionCallbacks, ServiceBindingCallbacks, FailedListener, m3_2,
    HolderAttachListener, v_2, o0_2, m2_2, p_2, ArrayFunction {

    /**
     * Read by the kind-only constructor to pick the delegate (3, 9 and 26 have fixed types) and by
     * apply to pick the argument count (22, 23, otherwise six).
     */
    @JvmField
    val kind: Int

    /**
     * Every method casts this to the type it needs, so one instance can serve only the methods
     * that match the type stored here.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only kind; delegate stays null until it is assigned through the field, and flag is not
     * read.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    constructor(kind: Int) {
        this.kind = kind
        // Kind 3 gets a SparseArray, 9 the Stack that appendRope uses and 26 the Region that
        // setBounds uses. Every other kind gets a node provider chosen by SDK level, which
        // receives this instance.
        when (kind) {
            3 -> {
                delegate = SparseArray<Any>()
            }
            9 -> {
                delegate = Stack<Any>()
            }
            26 -> {
                delegate = Region()
            }
            else -> delegate = if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this)
            else NodeProviderLegacy(this)
        }
    }

    /**
     * Always uses kind 20; the SDK check picks the content-info type, and below level 25 a
     * ContentHolder is built with the extra argument 7.
     */
    constructor(uri: Uri, description: ClipDescription, link: Uri?) {
        kind = 20
        delegate = if (Build.VERSION.SDK_INT >= 25) ContentInfoApi25(uri, description, link)
        else ContentHolder(uri, description, link, 7)
    }

    /**
     * Returns the document keys tied to a target. A limbo resolution that has received its
     * document yields just that key. Otherwise the result is the union of the synced documents of
     * every query view registered for the target, which is empty when no query maps to it.
     */
    fun collectIndexMatches(targetId: Int): SortedKeySet {
        val engine = (delegate as SyncEngineHolder).syncEngine()
        val queryViews = engine.queryViewsByQuery
        val queriesByTarget = engine.queriesByTarget
        val resolution = engine.limboResolutions.get(targetId) as LimboResolution?
        var result: SortedKeySet
        // A resolution that has not received its document is treated like no resolution, so the
        // union path below runs instead.
        if (resolution != null && resolution.receivedDocument) {
            result = DocumentKey.EMPTY_SET.insert(resolution.key)
        } else {
            result = DocumentKey.EMPTY_SET
            if (queriesByTarget.containsKey(targetId)) {
                for (query in queriesByTarget.get(targetId) as List<Query>) {
                    if (queryViews.containsKey(query)) {
                        var other = (queryViews.get(query) as QueryView).view.syncedDocuments as SortedKeySet
                        // Iterate the smaller set and insert into the larger one
                        if (result.map.size() >= other.map.size()) {
                            val smaller = other
                            other = result
                            result = smaller
                        }
                        // Tests for more items on the inner iterator but takes each element
                        // through the wrapper's next.
                        val iterator = result.iterator() as WrappedIterator
                        while (iterator.inner.hasNext()) {
                            other = other.insert(iterator.next())
                        }
                        // insert returns a new set, so the grown set must be kept as the running
                        // result for the next query.
                        result = other
                    }
                }
            }
        }
        return result
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * The null check throws before delegate is assigned; kind 5 pairs with onConnectionResult,
     * which casts delegate to BaseClient.
     */
    constructor(client: BaseClient) {
        kind = 5
        Objects.requireNonNull(client)
        delegate = client
    }

    /**
     * Called once per child as it becomes prepared. Each call lowers pendingChildren, and only the
     * call that brings it to zero or below merges the children's groups and notifies the callback.
     * With three children, the first two calls return early.
     */
    fun finish() {
        val period = delegate as MergingPeriod
        period.pendingChildren--
        if (period.pendingChildren > 0) {
            return
        }
        val children = period.children
        // The first pass sums the group counts so the array is sized exactly; children with 2 and
        // 3 groups give an array of 5.
        var length = 0
        for (child in children) {
            child.assertPrepared()
            length += child.groupArray.length
        }
        val groups = arrayOfNulls<Group>(length)
        var i = 0
        // Copies children in list order, so all groups of the first child come before those of the
        // second.
        for (child in period.children) {
            child.assertPrepared()
            val count = child.groupArray.length
            for (groupIndex in 0 until count) {
                child.assertPrepared()
                groups[i++] = child.groupArray.get(groupIndex)
            }
        }
        // mergedGroups is set before onPrepared so the callback can read the merged array.
        period.mergedGroups = GroupArray(*groups)
        period.callback.onPrepared(period)
    }

    /**
     * Handles no action and always reports it as not performed.
     */
    fun performAction(id: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }

    /**
     * Replaces the whole region with the insets rectangle; delegate must be the Region made for
     * kind 26.
     */
    fun setBounds(insets: EdgeInsets) {
        (delegate as Region).set(insets.left, insets.top, insets.right, insets.bottom)
    }

    /**
     * Passes the cause straight on as a connection suspension.
     */
    override fun onProgress(cause: Int) {
        (delegate as ConnectionCallbacks).onConnectionSuspended(cause)
    }

    /**
     * Kind 22 unpacks two arguments for a PairFunction, and kind 23 unpacks five for a
     * SplashStateReducer and returns Done. Any other kind unpacks six for a ResultFactory. A wrong
     * array length throws IllegalArgumentException with the size in its message, and in the five
     * and six argument cases a null element throws a NullPointerException through !!.
     */
    override fun apply(input: Any?): Any? {
        when (kind) {
            22 -> {
                val args = input as Array<*>
                require(args.size == 2) {
                    "Array of size 2 expected but got " + args.size
                }
                return (delegate as PairFunction).apply(args[0], args[1])
            }
            23 -> {
                val args = input as Array<*>
                require(args.size == 5) {
                    "Array of size 5 expected but got " + args.size
                }
                val adapter = delegate as FunctionAdapter
                val first = args[0]
                val second = args[1]
                val third = args[2]
                val fourth = args[3]
                val fifth = args[4]
                // The reducer is the delegate nested inside the FunctionAdapter, not this
                // instance's delegate; the value of combine is discarded.
                val reducer = adapter.delegate as SplashStateReducer
                reducer.combine(first!!, second!!, third!!, fourth!!, fifth!!)
                return Done.INSTANCE
            }
            else -> {
                val args = input as Array<*>
                require(args.size == 6) {
                    "Array of size 6 expected but got " + args.size
                }
                val adapter = delegate as FunctionAdapter
                val first = args[0]
                val second = args[1]
                val third = args[2]
                val fourth = args[3]
                val fifth = args[4]
                val sixth = args[5]
                // The factory also comes from the FunctionAdapter's own delegate, and its result
                // is cast to Outcome before being returned.
                val factory = adapter.delegate as ResultFactory
                return factory.create(first!!, second!!, third!!, fourth!!, fifth!!, sixth!!) as Outcome
            }
        }
    }

    override fun onConnected() {
        (delegate as ConnectionCallbacks).onConnected()
    }

    /**
     * When B is 0 the client is asked for its service with its own scopes; any other result goes
     * to failedListener, and it is dropped if no listener is set.
     */
    override fun onConnectionResult(connectionResult: ConnectionResult) {
        val client = delegate as BaseClient
        if (connectionResult.B == 0) {
            client.requestService(null, client.scopes())
            return
        }
        val listener = client.failedListener
        listener?.onConnectionFailed(connectionResult)
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        (delegate as ConnectionFailureListener).onConnectionFailed(connectionResult)
    }

    /**
     * Reports the merging period, not the child period passed in, so the outer callback sees only
     * the merged period.
     */
    override fun onEntryAdded(period: Period) {
        val merging = delegate as MergingPeriod
        merging.callback.onEntryAdded(merging)
    }

    override fun f(position: Int, payload: Any?, count: Int) {
        (delegate as ArrayObjectAdapter).a.e(position, payload, count)
    }

    /**
     * The work is posted to the item view's message queue rather than run inside the attach call,
     * so it runs after the current pass completes.
     */
    override fun onAttached(holder: ItemHolder) {
        holder.itemView.post(
            androidx.leanback.app.l_2(
                0,
                this,
                holder
            )
        )
    }

    /**
     * j, n, removeItem and t subtract X from an index before looking up a view, so the indexes
     * used here are offset by X.
     */
    override fun getCount(): Int {
        val gridLayoutManager = delegate as GridLayoutManager
        return gridLayoutManager.W.b() + gridLayoutManager.X
    }

    override fun h(position: Int, count: Int) {
        (delegate as ArrayObjectAdapter).a.c(position, count)
    }

    override fun i(): Int {
        return (delegate as GridLayoutManager).X
    }

    /**
     * Measures the child at the given index along the main axis: width when T is 0, height
     * otherwise.
     */
    override fun j(index: Int): Int {
        val gridLayoutManager = (delegate as GridLayoutManager)
        val viewByPosition = gridLayoutManager.F(index - gridLayoutManager.X)
        // J0 is one shared static Rect that O fills, so its contents hold only until the next call
        // that uses it.
        val rect: Rect = GridLayoutManager.J0
        gridLayoutManager.O(viewByPosition, rect)
        val orientation = gridLayoutManager.T
        return if (orientation == 0) rect.width() else rect.height()
    }

    override fun l(position: Int, count: Int) {
        (delegate as ArrayObjectAdapter).a.f(position, count)
    }

    override fun m(position: Int, count: Int) {
        (delegate as ArrayObjectAdapter).a.g(position, count)
    }

    /**
     * Returns anchor when the focused view is not the anchor and direction is 33. Otherwise, while
     * anchor holds focus, it returns target for direction 130 or the forward direction, and null
     * in every other case.
     */
    override fun o(direction: Int, focused: View): View? {
        val route = delegate as FocusRoute
        val anchor = route.anchor as View
        if (focused === anchor || direction != 33) {
            val reflected: Field = ViewSupport.cachedField
            val layoutDirection = focused.layoutDirection
            // The forward direction depends on layout direction: 17 when layoutDirection is 1,
            // otherwise 66.
            val forward = if (layoutDirection == 1) 17 else 66
            if ((route.anchor as View).hasFocus()) {
                return if (direction == 130 || direction == forward) route.target as ViewGroup else null
            }
        } else return anchor
        return null
    }

    /**
     * Bit 262144 of c0 chooses the measure: U.b when the bit is set, t1 otherwise.
     */
    override fun n(index: Int): Int {
        val gridLayoutManager = (delegate as GridLayoutManager)
        val view = gridLayoutManager.F(index - gridLayoutManager.X)
        return if ((gridLayoutManager.c0 and 262144) != 0) gridLayoutManager.U.b(
            view
        ) else gridLayoutManager.t1(view)
    }

    fun onSessionEvent(id: Int, info: NodeInfo?, key: String?, extras: Bundle?) {}

    /**
     * Places a view that has just been added at the given edge. Sentinel edges are replaced by an
     * alignment value, then the main-axis span and the secondary offset are computed. Saved view
     * state is restored before w1 lays the view out, and pending scroller and listener work runs
     * afterwards.
     */
    override fun q(
        item: Any?,
        index: Int,
        length: Int,
        rowIndex: Int,
        edge: Int
    ) {
        var start = edge
        val gridLayoutManager = delegate as GridLayoutManager
        val alignment: AxisAlignment = gridLayoutManager.A0
        val view = item as View
        // Both MIN_VALUE and MAX_VALUE mean no edge was given; for example, with y0.c false the
        // start becomes mainAxis.j.
        if (start == Int.MIN_VALUE || start == Int.MAX_VALUE) {
            start = if (!gridLayoutManager.y0.c) (alignment.mainAxis as o3_2).j
            else {
                val axis = alignment.mainAxis as o3_2
                axis.i - axis.k
            }
        }
        val end: Int
        val begin: Int
        // y0.c flips which side the edge is on: start 100 and length 40 give 100..140 normally and
        // 60..100 when flipped.
        if (!gridLayoutManager.y0.c) {
            end = length + start
            begin = start
        } else {
            begin = start - length
            end = start
        }
        // The cross-axis offset is the row's position from o1 plus the second axis value j, minus
        // m0.
        val secondary: Int = gridLayoutManager.o1(rowIndex) + (alignment.secondAxis as o3_2).j - gridLayoutManager.m0
        val stateHolder: n3 = gridLayoutManager.F0
        // Saved state is keyed by the index as a decimal string and is restored only when a stored
        // entry exists.
        if (stateHolder.E != null) {
            val key = Integer.toString(index)
            val sparseArray = (stateHolder.E as StateStore).get(key) as SparseArray<Parcelable>?
            if (sparseArray != null) {
                view.restoreHierarchyState(sparseArray)
            }
        }
        gridLayoutManager.w1(
            view,
            rowIndex,
            begin,
            end,
            secondary
        )
        if (!gridLayoutManager.W.g) {
            gridLayoutManager.S1()
        }
        // Scroller handling is skipped only when the low two bits of c0 equal 1.
        if ((gridLayoutManager.c0 and 3) != 1) {
            val scroller: a0_2? = gridLayoutManager.j0
            if (scroller != null) {
                val owner = scroller.u
                // When s is set, a nonzero pending count t is replaced by the value C1 returns
                // before the checks below.
                if (scroller.s) {
                    val pending = scroller.t
                    if (pending != 0) {
                        scroller.t = owner.C1(pending, true)
                    }
                }
                val pending = scroller.t
                // o runs, after a is set from g0, when no movement is pending, when movement is
                // forward and u1 holds, or when it is backward and U() is 0 or S.I(0) is non-null.
                if (pending == 0 || (pending > 0 && owner.u1()) || (scroller.t < 0 && (owner.U() == 0 || owner.S.I(0) != null))) {
                    scroller.a = owner.g0
                    scroller.o()
                }
            }
        }
        if (gridLayoutManager.f0 != null) {
            gridLayoutManager.S.O(view)
            val listener = gridLayoutManager.f0 as androidx.leanback.app.o_2
            // Only index 0 triggers B1 on the listener; for other indexes nothing follows O.
            if (index == 0) {
                listener.a.B1()
                return
            }
        }
    }

    fun findViewHolder(id: Int): NodeInfo? {
        return null
    }

    /**
     * Gets the view for a position through s1 with X subtracted and, when A.k() is false, adds it
     * and sets visibility. It then advances pending focus movement and syncs focus state before y1
     * runs. The view is always written to items[0], and the return value is its size from l1 when
     * T is 0, otherwise from k1.
     */
    override fun t(
        position: Int,
        append: Boolean,
        items: Array<Any?>,
        disappearing: Boolean
    ): Int {
        val g: GridLayoutManager = delegate as GridLayoutManager
        val view: View = g.s1(position - g.X)
        val params: z_2 = view.layoutParams as z_2
        if (!params.A.k()) {
            // A disappearing view goes through m with the flag true, at the end (-1) when
            // appending and at index 0 otherwise. A normal view is appended with l or inserted at
            // 0 with m and false.
            if (disappearing) {
                if (append) {
                    g.m(view, -1, true)
                } else {
                    g.m(view, 0, true)
                }
            } else if (append) {
                g.l(view)
            } else {
                g.m(view, 0, false)
            }
            // The value -1 means no override, so the view keeps its own visibility.
            val visibility = g.l0
            if (visibility != -1) {
                view.visibility = visibility
            }
            val scroller: a0_2? = g.j0
            if (scroller != null) {
                val owner = scroller.u
                // Runs only when s is false and t is nonzero. It walks positions from g0 in steps
                // of w0 toward the sign of t, stopping at a missing candidate or when t reaches 0.
                // For example, t 2, g0 5 and w0 1 check 6 and then 7; if both qualify, g0 ends at
                // 7 and t at 0.
                if (!scroller.s) {
                    val pending = scroller.t
                    if (pending != 0) {
                        val startIndex = owner.g0
                        var next = if (pending > 0) startIndex + owner.w0 else startIndex - owner.w0
                        var focusTarget: View? = null
                        while (scroller.t != 0) {
                            val candidate = scroller.j(next)
                            if (candidate == null) {
                                break
                            }
                            // A candidate counts when its visibility is 0 and, if Z() holds, it
                            // has something focusable; each hit moves g0, resets h0 and steps t
                            // one toward zero.
                            if (candidate.visibility == 0 && (!owner.Z() || candidate.hasFocusable())) {
                                owner.g0 = next
                                owner.h0 = 0
                                if (scroller.t > 0) {
                                    scroller.t--
                                } else {
                                    scroller.t++
                                }
                                focusTarget = candidate
                            }
                            if (scroller.t > 0) {
                                next += owner.w0
                            } else {
                                next -= owner.w0
                            }
                        }
                        if (focusTarget != null && owner.Z()) {
                            // Bit 32 is set only for the length of requestFocus, so code reading
                            // c0 during that call sees it, and it is cleared afterwards.
                            owner.c0 = owner.c0 or 32
                            focusTarget.requestFocus()
                            owner.c0 = owner.c0 and 32.inv()
                        }
                    }
                }
            }
            val subPosition: Int = g.r1(view, view.findFocus())
            val flags = g.c0
            // When the low bits of c0 are not 1, g1 runs only for the exact g0/h0 focus position
            // and only when there is no scroller.
            if ((flags and 3) != 1) {
                if (position == g.g0 && subPosition == g.h0 && g.j0 == null) {
                    g.g1()
                }
            } else if ((flags and 4) == 0) {
                val pendingFocus = flags and 16
                if (pendingFocus == 0 && position == g.g0 && subPosition == g.h0) {
                    g.g1()
                } else if (pendingFocus != 0 && position >= g.g0 && view.hasFocusable()) {
                    g.g0 = position
                    g.h0 = subPosition
                    g.c0 = g.c0 and 16.inv()
                    g.g1()
                }
            }
            g.y1(view)
        }
        items[0] = view as Any?
        return if (g.T == 0) g.l1(view) else g.k1(view)
    }

    /**
     * The low two bits of c0 decide the removal call: C when they equal 1, K0 otherwise, both
     * given b0.
     */
    override fun removeItem(index: Int) {
        val layoutManager = (delegate as GridLayoutManager)
        val view = layoutManager.F(index - layoutManager.X)
        val c0 = layoutManager.c0
        if ((c0 and 3) == 1) {
            layoutManager.C(view, layoutManager.b0)
        } else {
            layoutManager.K0(view, layoutManager.b0)
        }
    }

    /**
     * Feeds pieces into a stack, which is the delegate from kind 9, so that adjacent pieces are
     * merged by length bucket. A balanced piece is pushed or merged, an unbalanced RopeNode is
     * split and its left half sent before its right to keep byte order, and any other type throws
     * IllegalArgumentException.
     */
    fun appendRope(e: ByteSequence) {
        if (e.isBalanced()) {
            val d = e.size()
            val iArr = RopeNode.MIN_LENGTH_BY_DEPTH
            // Depth bucket whose minimum length is not above the sequence length
            var binarySearch = Arrays.binarySearch(iArr, d)
            if (binarySearch < 0) {
                binarySearch = -(binarySearch + 1) - 1
            }
            val i = iArr[binarySearch + 1]
            val g = delegate as Stack<ByteSequence>
            // A piece is pushed unmerged when the stack is empty or the top is already at least as
            // long as the next bucket's minimum.
            if (g.isEmpty() || g.peek().size() >= i) {
                while (true) {
                    g.push(e)
                    return
                }
            }
            val i2 = iArr[binarySearch]
            var pop: ByteSequence = g.pop()
            // Older, shorter entries are joined on the left of the popped piece until the next one
            // reaches the bucket minimum for d, which keeps the bytes in order.
            while (!g.isEmpty() && g.peek().size() < i2) {
                pop = RopeNode(g.pop(), pop)
            }
            var x = RopeNode(pop, e)
            // The joined node keeps absorbing stack entries that are shorter than the bucket above
            // its new total length, and it is pushed once one is long enough or the stack is
            // empty.
            while (!g.isEmpty()) {
                val i3 = RopeNode.MIN_LENGTH_BY_DEPTH
                var binarySearch2 = Arrays.binarySearch(i3, x.totalLength)
                if (binarySearch2 < 0) {
                    binarySearch2 = -(binarySearch2 + 1) - 1
                }
                val i4 = i3[binarySearch2 + 1]
                if (g.peek().size() >= i4) {
                    g.push(x)
                    return
                }
                x = RopeNode(g.pop(), x)
            }
            g.push(x)
            return
        } else if (e is RopeNode) {
            appendRope(e.left)
            appendRope(e.right)
            return
        } else {
            val valueOf: String = e.javaClass.toString()
            // The builder is sized as the class name length plus 49 before the message text is
            // appended.
            throw IllegalArgumentException(
                StringBuilderUtils.concat(
                    StringBuilder(
                        valueOf.length + 49
                    ),
                    "Has a new type of ByteString been created? Found ",
                    valueOf
                )
            )
        }
    }

    /**
     * Completing the editor and looking up the entry's key both happen while the cache monitor is
     * held, so other code that synchronizes on the cache cannot run between them. A null lookup
     * result is returned as null rather than wrapped.
     */
    fun openSnapshot(): SnapshotWrapper? {
        val editor = delegate as CacheEditor
        val cache = editor.cache as coil.disk.a_2
        val snapshot = synchronized(cache) {
            editor.complete(true)
            cache.k((editor.entry as CacheEntry).key)
        }
        if (snapshot != null) {
            return SnapshotWrapper(snapshot)
        }
        return null
    }

    /**
     * Rebuilds a TargetData from its stored form: versions, resume token and sequence number are
     * copied. Type ordinal 0 becomes a query target and ordinal 1 a documents target, and any
     * other ordinal goes to Assert.fail. The purpose is always LISTEN.
     */
    fun toQueryTarget(target: StoredTarget): TargetData {
        val queryTarget: Target
        val targetId: Int = target.targetId()
        val snapshotVersion = ProtoSerializer.decodeVersion(target.snapshotVersion())
        val lastLimboFreeVersion = ProtoSerializer.decodeVersion(target.lastLimboFreeVersion())
        val resumeToken: ByteString = target.resumeToken()
        val sequenceNumber: Long = target.sequenceNumber()
        val d: Int = target.targetTypeCase().ordinal
        if (d != 0) {
            if (d != 1) {
                Assert.fail(
                    "Unknown targetType %d",
                    target.targetTypeCase()
                )
                throw NullPointerException()
            }
            val documentsTarget = target.documents()
            val numDocuments = documentsTarget.documentsCount()
            // A stored documents target must name exactly one document; the count is reported when
            // it does not.
            Assert.hardAssert(
                numDocuments == 1,
                "DocumentsTarget contained other than 1 document %d",
                numDocuments
            )
            val path: ResourcePath = ProtoSerializer.decodeResourceName(documentsTarget.firstDocument())
            // A decoded name with exactly four segments maps to the empty path; any other length
            // is turned into a local path.
            queryTarget = Query.atPath(if (path.segments.size == 4) ResourcePath.EMPTY else ProtoSerializer.localPath(path)).toTarget()
        } else {
            val stored = target.query()
            val parent = stored.parent()
            val from = stored.structuredQuery()
            val w: ResourcePath = ProtoSerializer.decodeResourceName(parent)
            var collectionPath: ResourcePath = if (w.segments.size == 4) ResourcePath.EMPTY else ProtoSerializer.localPath(w)
            val str: String?
            val count2 = from.fromCount()
            // Only one source collection is accepted. A collection-group selector keeps the parent
            // path and stores the id separately, while a plain selector appends the id to the
            // path.
            if (count2 > 0) {
                Assert.hardAssert(
                    count2 == 1,
                    "StructuredQuery.from with more than one collection is not supported."
                )
                val collectionSelector = from.from()
                if (collectionSelector.allDescendants()) {
                    str = collectionSelector.collectionId()
                } else {
                    collectionPath = collectionPath.append(collectionSelector.collectionId()) as ResourcePath
                    str = null
                }
            } else {
                str = null
            }
            val filters: List<Filter>
            if (from.hasWhere()) {
                val fromProto: Filter = ProtoSerializer.decodeFilter(from.whereFilter())
                // A conjunction of plain filters is stored as its parts
                var flat = false
                if (fromProto is CompositeFilter) {
                    flat = true
                    val iterator = fromProto.filters.iterator()
                    while (iterator.hasNext()) {
                        if (iterator.next() is CompositeFilter) {
                            flat = false
                            break
                        }
                    }
                }
                filters = if (flat && (fromProto as CompositeFilter).isConjunction()) DesugarCollections.unmodifiableList(
                    fromProto.filters
                ) else Collections.singletonList(fromProto)
            } else {
                filters = Collections.EMPTY_LIST as List<Filter>
            }
            val orderByCount = from.orderByCount()
            val orderBys: List<SortOrder>
            if (orderByCount > 0) {
                val orderList: MutableList<SortOrder> = ArrayList<SortOrder>(orderByCount)
                orderBys = orderList
                var index = 0
                while (index < orderByCount) {
                    val order = from.orderBy(index)
                    val field: FieldPath = FieldPath.fromServerFormat(order.field().fieldPath())
                    // Ordinal 1 maps to ascending and 2 to descending; any other value goes to
                    // Assert.fail.
                    val directionOrdinal = order.direction().ordinal
                    val direction: Direction
                    if (directionOrdinal != 1) {
                        if (directionOrdinal != 2) {
                            Assert.fail(
                                "Unrecognized direction %d",
                                order.direction()
                            )
                            throw NullPointerException()
                        }
                        direction = Direction.DESCENDING
                    } else {
                        direction = Direction.ASCENDING
                    }
                    orderList.add(SortOrder(direction, field))
                    index++
                }
            } else {
                orderBys = Collections.EMPTY_LIST as List<SortOrder>
            }
            // A missing limit is stored as -1.
            val limit = if (from.hasLimit()) from.limit().value().toLong() else -1L
            val startAt: Bound? = if (from.hasStartAt()) Bound(
                from.startAt().values(),
                from.startAt().before()
            ) else null
            // The end bound's flag is the inverse of before, while the start bound passes before
            // unchanged.
            val endAt: Bound? = if (from.hasEndAt()) Bound(
                from.endAt().values(),
                !from.endAt().before()
            ) else null
            queryTarget = Target(collectionPath, str, filters, orderBys, limit, startAt, endAt)
        }
        return TargetData(
            queryTarget,
            targetId,
            sequenceNumber,
            QueryPurpose.LISTEN,
            snapshotVersion,
            lastLimboFreeVersion,
            resumeToken,
            null
        )
    }

    fun findRowAt(id: Int): NodeInfo? {
        return null
    }

    /**
     * Decodes the base writes, then the writes. A write followed by a write with a transform is
     * merged with it: the transforms are added to a copy of the first write, it is decoded once,
     * and the transform write is skipped. For example, [set A, transform A, delete B] yields two
     * mutations.
     */
    fun toMutationBatch(batch: WriteBatchProto): MutationBatch {
        val batchId = batch.batchId()
        val serializer = delegate as ProtoSerializer
        val writeTime: s1_2 = batch.localWriteTime()
        val timestamp = Timestamp(writeTime.F(), writeTime.E())
        val baseCount = batch.baseWritesCount()
        val baseMutations: MutableList<Any?> = ArrayList<Any?>(baseCount)
        for (index in 0 until baseCount) {
            baseMutations.add(serializer.decodeMutation(batch.baseWrite(index)))
        }
        val mutations: MutableList<Any?> = ArrayList<Any?>(batch.writesCount())
        var index = 0
        while (index < batch.writesCount()) {
            val write = batch.write(index)
            val next = index + 1
            if (next < batch.writesCount() && batch.write(next).hasTransform()) {
                // A transform may only follow a write that has an update; otherwise the hard
                // assert reports it.
                Assert.hardAssert(
                    batch.write(index).hasUpdate(),
                    "TransformMutation should be preceded by a patch or set mutation"
                )
                val builder: com.google.protobuf.y_2 = Write.newBuilder(write)
                for (transform in batch.write(next).transform().fieldTransforms() as Iterable<FieldTransform>) {
                    builder.j()
                    Write.addUpdateTransform(builder.B as Write, transform)
                }
                mutations.add(
                    serializer.decodeMutation(builder.h() as Write)
                )
                // Setting index to next here, plus the increment below, skips the transform write
                // that was just merged.
                index = next
            } else {
                mutations.add(serializer.decodeMutation(write))
            }
            index++
        }
        return MutationBatch(batchId, timestamp, baseMutations, mutations)
    }

    /**
     * Type ordinal 0 decodes a no-document, 1 a found document with its fields and 2 an unknown
     * document. Committed mutations call m for the first two but never for the unknown kind, and
     * any other ordinal goes to Assert.fail.
     */
    fun toDocument(stored: MaybeDocument): com.google.firebase.firestore.model.a_2 {
        val serializer = delegate as ProtoSerializer
        val ordinal = stored.documentTypeCase().ordinal
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Assert.fail("Unknown MaybeDocument %s", stored)
                    throw NullPointerException()
                }
                val unknown = stored.unknownDocument()
                val key = serializer.decodeKey(unknown.name())
                val version = ProtoSerializer.decodeVersion(unknown.version())
                val document = com.google.firebase.firestore.model.a_2(key)
                document.c(version)
                return document
            }
            val proto = stored.document()
            val committed = stored.hasCommittedMutations()
            val key = serializer.decodeKey(proto.name())
            val version = ProtoSerializer.decodeVersion(proto.updateTime())
            val value = ObjectValue.fromMap(proto.fields())
            val document = com.google.firebase.firestore.model.a_2(key)
            document.a(version, value)
            if (committed) {
                document.m()
            }
            return document
        }
        val noDocument = stored.noDocument()
        val committed = stored.hasCommittedMutations()
        val document = com.google.firebase.firestore.model.a_2.l(
            serializer.decodeKey(noDocument.name()),
            ProtoSerializer.decodeVersion(noDocument.readTime())
        )
        if (committed) {
            document.m()
        }
        return document
    }

    companion object {
        // Converts the fields of a stored index into index segments
        @JvmStatic
        fun toIndexSegments(index: IndexProto): ArrayList<Any?> {
            val list = ArrayList<Any?>()
            for (field in index.fields() as Iterable<IndexFieldProto>) {
                val path = FieldPath.fromServerFormat(field.fieldPath())
                // An array config yields CONTAINS whatever order is set; otherwise only ASCENDING
                // maps to ascending, and any other order becomes DESCENDING.
                val kind = if (field.valueModeCase() == ValueModeCase.ARRAY_CONFIG) Kind.CONTAINS
                else if (field.order() == Order.ASCENDING) Kind.ASCENDING
                else Kind.DESCENDING
                list.add(IndexSegment(path, kind))
            }
            return list
        }
    }
}
