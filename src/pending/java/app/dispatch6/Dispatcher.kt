package app.dispatch6

// Piece: imports only the fenced members use; they wait in src/pending/java.
/*
 import android.content.Context
 import android.graphics.Bitmap
 import android.os.Build
 import android.util.Log
 import android.view.View
 import okhttp3.Response
 import coil.request.CachePolicy
 import coil.size.Scale
 import com.google.firebase.database.core.view.Event.EventType
 import com.ixdezo.android.data.storage.db.asset.AssetsDb
 import com.ixdezo.tv.util.pagination.PaginationRange
*/
// Piece: imports only the fenced members use; they wait in src/pending/java.
/*
 import com.brimetec.data.network.wildfire.WFSession
 import io.reactivex.exceptions.CompositeException
 import androidx.recyclerview.widget.RecyclerView
*/
// Piece: import only the fenced kind constructor uses; it waits in src/pending/java.
/*
 import j9.v1_2
*/
// Piece: imports only the fenced members use; they wait in src/pending/java.
/*
 import j9.w1_2
 import j9.z0
 import retrofit2.Response as q0_2
 import java.io.File
 import java.io.FileOutputStream
 import java.io.IOException
 import java.io.RandomAccessFile
 import java.lang.reflect.Type
 import java.nio.channels.FileChannel
 import java.nio.channels.FileLock
 import java.nio.channels.OverlappingFileLockException
 import java.util.ArrayList
 import java.util.Collections
 import java.util.HashMap
 import java.util.Locale
 import java.util.concurrent.Executor
 import java.util.concurrent.atomic.AtomicReference
*/
// Piece: the supertypes (RxJava observer, Retrofit call adapter and callbacks, the k0_2 and co0.l_2 interfaces) that only fenced members implement; they wait in src/pending/java.
/*
open class Dispatcher : k0_2, io.reactivex.SingleObserver<Any?>, retrofit2.CallAdapter<Any?, Any?>, retrofit2.Callback<Any?>, okhttp3.Callback {
*/
    // Piece: the three- and four-argument constructors (kinds 26, 27 and the RxJava observers), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(kind: Int, primary: Any?, secondary: Any?) {
        this.kind = kind
        this.primary = primary
        this.secondary = secondary
    }

    constructor(kind: Int, secondary: Any?, primary: Any?, assetsPreEnabled: Boolean) {
        this.kind = kind
        this.secondary = secondary
        this.primary = primary
    }
*/
    // Piece: the promo-code constructor (kind 4), constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(promoCode: String, session: WFSession) {
        kind = 4
        primary = promoCode
        secondary = session
    }
*/
    // Piece: the constructors of kinds 5, 3, 29, 22, 24, 25, 14 (z0) and 11, constructed by no line of the tree; waits in src/pending/java.
/*
    constructor(db: AssetsDb) {
        kind = 5
        primary = db
        secondary = ArrayList<Any?>()
    }

    constructor(x: coil.ImageLoader, h: mb.h_2) {
        kind = 3
        primary = h
        val sdkVersion = Build.VERSION.SDK_INT
        // On SDK 26 and 27 mb.g_2 is used. Above 27 hh.a_2(true) is used. Below 26, or when
        // mb.a_2.a is set, hh.a_2(false) is used.
        secondary = if (sdkVersion >= 26 && !mb.a_2.a) {
            if (sdkVersion != 26 && sdkVersion != 27) hh.a_2(true) else mb.g_2()
        } else {
            hh.a_2(false)
        }
    }

    constructor(other: Dispatcher) {
        kind = 29
        primary = other.primary
        val kirinRequest = other.secondary as ar.a_2
        secondary = ii0.c_2(kirinRequest)
    }

    constructor(name: String) {
        kind = 22
        primary = name + ".lck"
    }

    constructor(h: kh.h_2) {
        kind = 24
        primary = h
        secondary = h.b.e
    }

    constructor(g: dl0.g0_2) {
        kind = 25
        primary = g.c as bh.c_2
        secondary = g.g("EventRaiser")
    }

    constructor(z: z0) {
        kind = 14
        primary = z
        secondary = i8.d_2().also { it.a = 0 }
    }

    constructor(source: j0.u_2) {
        kind = 11
        primary = source
        secondary = u.x_2()
    }
*/
// Piece: the kind constructor (kind 14, the schema cache of app.json2.JsonCodec, and the fenced kinds 15-17); its one call sits in JsonCodec, which no line of the tree uses. Waits in src/pending/java.
/*
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Piece: kinds 15, 16 and 17 of the kind constructor, constructed by no line of the tree; waits in src/pending/java.
/*
            15 -> {
                primary = androidx.collection.SimpleArrayMap<Any?, Any?>(0)
                secondary = androidx.collection.LongSparseArray<Any?>()
            }
            16 -> {
                primary = AtomicReference<Any?>()
                secondary = androidx.collection.ArrayMap<Any?, Any?>(0)
            }
            17 -> {
                primary = ArrayList<Any?>()
                secondary = HashMap<Any?, Any?>()
            }
*/
            else -> {
                primary = l90.d_2(2)
                secondary = v1_2(16)
            }
        }
    }
*/
    // Piece: detach, createWithFlags, applyConfig, onSuccess, onResponse, onSubscribe, responseType, onFailure, f, adapt, h, setPostCallback, applyEditCommands, findViewInRange, raiseValueEvents, getSnapshotNode, onError, getPageItems, registerKey, findAssignable, addHeader, isFullyVisible, toString, lockFile, options, takeInfoForFlag: members that serve only kinds no line constructs, called by no line of the tree; they wait in src/pending/java.
/*
    fun detach(p: RecyclerView.ViewHolder) {
        val n = secondary as androidx.collection.LongSparseArray<Any?>
        // The search runs from the last entry down and stops at the first identity match. A slot
        // that already holds the marker is left alone, so A is set only when a value actually
        // changes.
        for (i in n.size() - 1 downTo 0) {
            if (p === n.valueAt(i)) {
                if (n.C[i] !== u.o_2.a) {
                    n.C[i] = u.o_2.a
                    n.A = true
                }
                break
            }
        }
        // A record removed from the map is reset before it goes back to the pool, so a later reuse
        // never sees the old flags or callbacks.
        val w = (primary as androidx.collection.SimpleArrayMap<Any?, Any?>).remove(p) as w1_2?
        if (w != null) {
            w.a = 0
            w.b = null
            w.c = null
            w1_2.d.m(w)
        }
    }

    fun createWithFlags(m: nh.m_2, promoCode: Boolean, arithMode: Boolean): Dispatcher {
        return Dispatcher(26, kh.a_2(m, promoCode, arithMode), secondary as kh.a_2)
    }

    /** Replaces the bitmap config when the check on [secondary] fails and disables the cache policy when the flag of [primary] is off; returns a copy only if something changed. */
    fun applyConfig(j1: coil.request.Options): coil.request.Options {
        var config: Bitmap.Config = j1.config
        var cachePolicy: CachePolicy = j1.networkCachePolicy
        var actualConfig: Bitmap.Config = config
        var isFallback = false
        // ARGB_8888 replaces the config only when fe.a_2.g accepts the config and the check on
        // secondary returns false.
        if (fe.a_2.g(config) && !(secondary as mb.e_2).b()) {
            actualConfig = Bitmap.Config.ARGB_8888
            isFallback = true
        }
        if (j1.networkCachePolicy.readEnabled) {
            val h = primary as mb.h_2
            var locked: Boolean
            synchronized(h) {
                h.a()
                locked = app.result2.F
            }
            if (!locked) {
                cachePolicy = CachePolicy.DISABLED
                isFallback = true
            }
        }
        // A new ib.j is built only if the config or the cache policy changed. Otherwise the same
        // instance comes back.
        if (isFallback) {
            return coil.request.Options(j1.context, actualConfig, j1.colorSpace, j1.size, j1.scale, j1.allowInexactSize, j1.allowRgb565, j1.premultipliedAlpha, j1.diskCacheKey, j1.headers, j1.tags, j1.parameters, j1.memoryCachePolicy, j1.diskCachePolicy, cachePolicy)
        }
        return j1
    }

    override fun onSuccess(o: Any) {
        when (kind) {
            6 -> (primary as io.reactivex.SingleObserver<Any?>).onSuccess(o)
            7 -> {
                val observer = primary as io.reactivex.SingleObserver<Any?>
                try {
                    ((secondary as gj0.g_2<*>).C as io.reactivex.functions.BiConsumer<Any?, Throwable?>).accept(o, null)
                } catch (e1: Throwable) {
                    pv.f_2.H(e1)
                    observer.onError(e1)
                    return
                }
                observer.onSuccess(o)
            }
            8 -> {
                val observer = primary as io.reactivex.SingleObserver<Any?>
                try {
                    (secondary as ij0.c_2).C.accept(o)
                } catch (e1: Throwable) {
                    pv.f_2.H(e1)
                    observer.onError(e1)
                    return
                }
                observer.onSuccess(o)
            }
            9 -> {
                var mapped: Any? = null
                try {
                    mapped = (secondary as io.reactivex.functions.Function<Any?, Any?>).apply(o)
                    // A null result from the mapper is handled as a mapper error and goes to
                    // onError instead of downstream.
                    io.reactivex.internal.functions.ObjectHelper.requireNonNull(mapped, "The mapper function returned a null value.")
                } catch (e1: Throwable) {
                    pv.f_2.H(e1)
                    onError(e1)
                    return
                }
                (primary as io.reactivex.SingleObserver<Any?>).onSuccess(mapped!!)
            }
            else -> (primary as io.reactivex.SingleObserver<Any?>).onSuccess(o)
        }
    }

    /** Delivers the response to the callback on the executor. */
    override fun onResponse(d: retrofit2.Call<Any?>, q: q0_2<Any?>) {
        val executor = (secondary as jq0.n_2).A
        val callback = primary as retrofit2.Callback<Any?>
        executor.execute(ai.b_2(this, callback, q, 5))
    }

    override fun onSubscribe(b: io.reactivex.disposables.Disposable) {
        (primary as io.reactivex.SingleObserver<Any?>).onSubscribe(b)
    }

    override fun responseType(): Type {
        return primary as Type
    }

    /** Delivers the failure to the callback on the executor. */
    override fun onFailure(d: retrofit2.Call<Any?>, canceled: Throwable) {
        val executor = (secondary as jq0.n_2).A
        val callback = primary as retrofit2.Callback<Any?>
        executor.execute(ai.b_2(this, callback, canceled, 6))
    }

    override fun f(integer: Int?): List<Any?>? {
        val list = (primary as k0_2).f(null)
        val k = secondary as h1.k_2
        val v3 = k.v_3
        // A negative v_3 means nothing is merged and the list from primary comes back as it is.
        if (v3 < 0) {
            return list
        }
        return pv.f_2.e(k, integer, v3, k.E(k.b, v3)) + list
    }

    override fun adapt(x: retrofit2.Call<Any?>): Any? {
        // With no executor the call is returned as it is, without wrapping.
        val executor = secondary as Executor?
        if (executor == null) {
            return x
        }
        return jq0.n_2(executor, x)
    }

    override fun h(): Boolean {
        return (primary as k0_2).h()
    }

    fun setPostCallback(preview: RecyclerView.ViewHolder, callback: androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo) {
        val map = primary as androidx.collection.SimpleArrayMap<Any?, Any?>
        var info = map.get(preview) as w1_2?
        if (info == null) {
            // The record is created on first use and then kept. Setting bit 8 marks that a c
            // callback is present, and any flags already set are kept.
            info = w1_2.a()
            map.put(preview, info)
        }
        info!!.c = callback
        info.a = info.a or 8
    }

    /** Applies the commands to the buffer in [secondary] and stores the resulting value in [primary]. */
    fun applyEditCommands(list: List<Any?>): androidx.compose.ui.text.input.TextFieldValue {
        var selectionRange: androidx.compose.ui.text.TextRange? = null
        var command: androidx.compose.ui.text.input.EditCommand? = null
        try {
            val size = list.size
            for (i in 0 until size) {
                command = list[i] as androidx.compose.ui.text.input.EditCommand
                command.applyTo(secondary as androidx.compose.ui.text.input.EditingBuffer)
            }
        } catch (e1: Exception) {
            // The rethrown message records the buffer length, composition and selection, and lists
            // the commands.
            val builder = StringBuilder()
            val buffer = secondary as androidx.compose.ui.text.input.EditingBuffer
            val length = (buffer.G as am0.g_2).o()
            val composition = "${buffer.d()}"
            builder.append(
                "Error while applying EditCommand batch to buffer (length=" + length + ", composition=" + composition +
                    ", selection=" + androidx.compose.ui.text.TextRange.h(e3.c0.b(buffer.B, buffer.C)) + "):"
            )
            builder.append('\n')
            list.joinTo(builder, "\n", transform = el.a_2(command, this))
            throw RuntimeException(builder.toString(), e1)
        }
        val buffer = secondary as androidx.compose.ui.text.input.EditingBuffer
        val text = androidx.compose.ui.text.AnnotatedString((buffer.G as am0.g_2).toString())
        val selection = e3.c0.b(buffer.B, buffer.C)
        val range = androidx.compose.ui.text.TextRange(selection)
        // The computed selection is used only when the stored value's selection fails the g check.
        // Otherwise the stored min and max are rebuilt.
        if (!androidx.compose.ui.text.TextRange.g((primary as androidx.compose.ui.text.input.TextFieldValue).b)) {
            selectionRange = range
        }
        val newSelection = if (selectionRange != null) selectionRange.a else e3.c0.b(androidx.compose.ui.text.TextRange.e(selection), androidx.compose.ui.text.TextRange.f(selection))
        val composition = (secondary as androidx.compose.ui.text.input.EditingBuffer).d()
        val value = androidx.compose.ui.text.input.TextFieldValue(text, newSelection, composition)
        primary = value
        return value
    }

    /** Walks the children from [from] towards [to]; returns the first child matching [preferredFlags], else the last one matching [acceptableFlags]. */
    fun findViewInRange(from: Int, to: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        val flags = secondary as i8.d_2
        val callback = primary as z0
        val parentStart = callback.d()
        val parentEnd = callback.c()
        val step = if (to > from) 1 else -1
        var acceptable: View? = null
        var i = from
        // This walk starts at from and stops before to, so to is never examined. It steps by -1
        // when to is not greater than from, and does nothing when from equals to.
        while (i != to) {
            val child = callback.b.J(i)
            val childStart = callback.b(child)
            val childEnd = callback.a(child)
            flags.b = parentStart
            flags.c = parentEnd
            flags.d = childStart
            flags.e = childEnd
            // A zero flag set skips that check entirely. A preferred match returns at once, while
            // an acceptable match keeps being overwritten, so the last acceptable child visited
            // wins.
            if (preferredFlags != 0) {
                flags.a = preferredFlags
                if (flags.a()) {
                    return child
                }
            }
            if (acceptableFlags != 0) {
                flags.a = acceptableFlags
                if (flags.a()) {
                    acceptable = child
                }
            }
            i += step
        }
        return acceptable
    }

    /** Builds value events of the given type for each registration. */
    fun raiseValueEvents(
        list: ArrayList<Any?>,
        type: EventType,
        list1: ArrayList<Any?>,
        list2: List<Any?>,
        m: nh.m_2
    ) {
        val list3 = ArrayList<Any?>()
        for (c in list1) {
            val event = c as kh.c_2
            if (event.a == type) {
                list3.add(event)
            }
        }
        // The events are sorted with kh.f_2 before they are paired with each registration, so
        // every registration sees them in the same order.
        Collections.sort(list3, kh.f_2(this))
        for (item in list3) {
            val change = item as kh.c_2
            for (entry in list2) {
                val registration = entry as fh.u_2
                if (type == EventType.VALUE) {
                    val changeType = change.a
                    val node = change.b
                    val key = change.d
                    val result: kh.c_2
                    // Events other than VALUE and CHILD_REMOVED update the index in m for their
                    // key before a copy of the event is made. The index must be the default one or
                    // the one in secondary, or this throws.
                    if (changeType != EventType.VALUE && changeType != EventType.CHILD_REMOVED) {
                        val s = node.A
                        val l = secondary as nh.l_2
                        val l1 = m.C
                        if (!l1.equals(nh.n_2.A) && !l1.equals(l)) {
                            throw IllegalArgumentException("Index not available in IndexedNode!")
                        }
                        m.c()
                        if (ae.s_2.i(m.B, nh.m_2.E)) {
                            m.A.F(key)
                        } else {
                            m.B.A.k(nh.q_2(key, s))
                        }
                        result = kh.c_2(changeType, node, key, change.c)
                    } else {
                        result = change
                    }
                    val h = primary as kh.h_2
                    val target = ah.b_2(registration.d, h.a)
                    list.add(kh.d_2(registration, u0.h_2(3, target, result.b)))
                }
            }
        }
    }

    /** Returns the stored node when the flag of [secondary] is set, else null. */
    fun getSnapshotNode(): nh.s_2? {
        val a = secondary as kh.a_2
        if (a.a) {
            return (a.c as nh.m_2).A
        }
        return null
    }

    override fun onError(e1: Throwable) {
        when (kind) {
            6 -> {
                var error = e1
                try {
                    (secondary as ij0.c_2).C.accept(e1)
                } catch (e2: Throwable) {
                    pv.f_2.H(e2)
                    error = CompositeException(e1, e2)
                }
                (primary as io.reactivex.SingleObserver<Any?>).onError(error)
            }
            7 -> {
                var error = e1
                try {
                    ((secondary as gj0.g_2<*>).C as io.reactivex.functions.BiConsumer<Any?, Throwable?>).accept(null, e1)
                } catch (e2: Throwable) {
                    pv.f_2.H(e2)
                    error = CompositeException(e1, e2)
                }
                (primary as io.reactivex.SingleObserver<Any?>).onError(error)
            }
            8 -> (primary as io.reactivex.SingleObserver<Any?>).onError(e1)
            9 -> (primary as io.reactivex.SingleObserver<Any?>).onError(e1)
            else -> {
                val observer = primary as io.reactivex.SingleObserver<Any?>
                val fallback = secondary as ej0.g_2
                val mapper = fallback.E as io.reactivex.functions.Function<Throwable, Any?>?
                var value: Any?
                if (mapper != null) {
                    try {
                        value = mapper.apply(e1)
                    } catch (e2: Throwable) {
                        pv.f_2.H(e2)
                        observer.onError(CompositeException(e1, e2))
                        return
                    }
                } else {
                    value = fallback.B
                }
                // A null fallback value becomes a NullPointerException whose cause is the original
                // error, so neither error is lost.
                if (value == null) {
                    val e2: Throwable = NullPointerException("Value supplied was null")
                    e2.initCause(e1)
                    observer.onError(e2)
                } else {
                    observer.onSuccess(value)
                }
            }
        }
    }

    override fun onFailure(k: okhttp3.Call, e1: IOException) {
        try {
            (primary as retrofit2.Callback<Any?>).onFailure(secondary as retrofit2.Call<Any?>, e1)
        } catch (e2: Throwable) {
            pv.f_2.H(e2)
            e2.printStackTrace()
        }
    }

    override fun onResponse(k: okhttp3.Call, p: Response) {
        val callback = primary as retrofit2.Callback<Any?>
        val call = secondary as retrofit2.Call<Any?>
        // When converting the response throws, that error goes to the failure callback instead.
        // Errors from either callback are reported and printed but never rethrown.
        val response = try {
            call.d(p)
        } catch (e1: Throwable) {
            pv.f_2.H(e1)
            try {
                callback.onFailure(call, e1)
            } catch (e2: Throwable) {
                pv.f_2.H(e2)
                e2.printStackTrace()
            }
            return
        }
        try {
            callback.onResponse(call, response)
        } catch (e1: Throwable) {
            pv.f_2.H(e1)
            e1.printStackTrace()
        }
    }

    fun getPageItems(s1: String, range: PaginationRange): List<Any?> {
        val firstIndex = range.offset
        val toIndex = range.limit + firstIndex
        val sourceList: ArrayList<Any?> = secondary as ArrayList<Any?>
        // Clamp toIndex to sourceList.size to avoid IndexOutOfBoundsException
        val safeToIndex = if (sourceList.size <= toIndex) sourceList.size else toIndex
        // The slice is taken from a copy of the list, so later changes to secondary do not show
        // through the returned view.
        return sourceList.toMutableList().subList(firstIndex, safeToIndex)
    }

    @Synchronized
    fun registerKey(s1: String): List<Any?> {
        val keys: ArrayList<String> = primary as ArrayList<String>
        // keys keeps the first-registration order without duplicates. The list returned is the
        // live list stored in the map, so callers add to it directly.
        if (!keys.contains(s1)) {
            keys.add(s1)
        }
        val map: HashMap<String, List<Any?>> = secondary as HashMap<String, List<Any?>>
        var mapped = map[s1]
        if (mapped == null) {
            mapped = ArrayList<Any?>()
            map[s1] = mapped
        }
        return mapped
    }

    @Synchronized
    fun findAssignable(c1: Class<*>, c2: Class<*>): ArrayList<Any?> {
        val keys: ArrayList<String> = primary as ArrayList<String>
        val list = ArrayList<Any?>()
        // Results follow key order and each class appears once even when several keys match it.
        for (s in keys) {
            val entries: List<jc.c_2>? = (secondary as HashMap<String, List<jc.c_2>>)[s]
            if (entries == null) continue
            for (entry in entries) {
                // An entry matches when its a accepts c1 and c2 accepts its b.
                if (entry.a.isAssignableFrom(c1) && c2.isAssignableFrom(entry.b)) {
                    if (!list.contains(entry.b)) {
                        list.add(entry.b)
                    }
                }
            }
        }
        return list
    }

    fun addHeader(s1: String, s2: String?) {
        val list = (secondary as ar.a_2).B

        // Name must be non-empty printable ASCII
        if (s1.isEmpty()) {
            throw IllegalArgumentException("name is empty")
        }
        for (k1 in 0 until s1.length) {
            val c = s1[k1]
            // Anything at or below 0x1f or at or above 0x7f is rejected, which covers control
            // characters, DEL and all non-ASCII. The message prints the code, for example 0x0a for
            // a newline.
            if (c.code <= 0x1f || c.code >= 0x7f) {
                throw IllegalArgumentException(
                    String.format(Locale.US,
                        "Unexpected char %#04x at %d in header name: %s",
                        c.code, k1, s1)
                )
            }
        }

        // Value must be non-null printable ASCII
        if (s2 == null) {
            throw IllegalArgumentException("value == null")
        }
        for (k1 in 0 until s2.length) {
            val c = s2[k1]
            if (c.code <= 0x1f || c.code >= 0x7f) {
                throw IllegalArgumentException(
                    String.format(Locale.US,
                        "Unexpected char %#04x at %d in header value: %s",
                        c.code, k1, s2)
                )
            }
        }

        var name = s1
        var k = 0
        // Headers are stored flat as name, value, name, value, so the loop steps by two. A
        // case-insensitive match removes both the name and its value, then steps back two so the
        // entry that slid into this slot is checked too. Example: with [A, 1, B, 2] and name "a",
        // the list becomes [B, 2] and k returns to 0.
        while (k < list.size) {
            if (name.equals(list[k] as String, ignoreCase = true)) {
                list.removeAt(k)
                list.removeAt(k)
                k -= 2
            }
            k += 2
        }
        // The new header is always appended after every older header of the same name has been
        // dropped, so a name appears at most once. Only the value is trimmed, never the name.
        list.add(name)
        list.add(s2.trim())
    }

    /** Checks the view's bounds against the parent's bounds with a fixed set of flags. */
    fun isFullyVisible(view: View): Boolean {
        val d = secondary as i8.d_2
        val z = primary as z0
        val d1 = z.d()
        val c1 = z.c()
        val b = z.b(view)
        val a = z.a(view)
        d.b = d1; d.c = c1; d.d = b; d.e = a
        // The flags object is shared with findViewInRange, so each call resets all four bounds and
        // the mode before it checks.
        d.a = 24579
        return d.a()
    }

    override fun toString(): String {
        if (kind == 29) {
            return "Request{url=${primary}}"
        }
        return super.toString()
    }

    @Throws(IOException::class)
    fun lockFile() {
        val str = primary as String
        // Once a channel is held, further calls do nothing.
        val existingChannel = secondary as FileChannel?
        if (existingChannel == null) {
            var channel: FileChannel? = null
            try {
                val file = File(str)
                val parent = file.parentFile
                parent?.mkdirs()
                val fileOutput = FileOutputStream(file)
                channel = fileOutput.channel
                // The channel is stored before lock() is called. When the lock fails, the catch
                // closes it and clears the field so a later call can try again.
                secondary = channel
                channel?.lock()
            } catch (e: Throwable) {
                channel?.close()
                secondary = null
                throw IllegalStateException("Unable to lock file: '$str'.", e)
            }
        }
    }

    fun options(request: coil.request.ImageRequest, size: coil.size.Size): coil.request.Options {
        val transformations = request.transformations
        var config = request.bitmapConfig
        // ARGB_8888 is forced when there are transformations and the config is not in mb.c_2.a, or
        // when fe.a_2.g accepts the config and either request.k is off or the size check on
        // secondary fails.
        if (!transformations.isEmpty() && !xj0.o_2.I(config, mb.c_2.a) ||
            fe.a_2.g(config) && (fe.a_2.g(config) && !request.allowHardware || !(secondary as mb.e_2).a(size))
        ) {
            config = Bitmap.Config.ARGB_8888
        }
        val firstDimension = size.width
        val special = coil.size.Dimension.Undefined
        // The request's scale is kept only when both dimensions differ from coil.size.Dimension.Undefined. Otherwise
        // FIT is used.
        val scale = if (!firstDimension.equals(special) && !size.height.equals(special)) request.scale else Scale.FIT
        // RGB_565 is allowed only with the flag set, no transformations, and a config other than
        // ALPHA_8.
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return coil.request.Options(
            request.context, config, null, size, scale, mb.b_2.a(request), allowRgb565, request.premultipliedAlpha, null,
            request.headers, request.tags, request.parameters, request.memoryCachePolicy, request.diskCachePolicy, request.networkCachePolicy
        )
    }

    /** Clears [flag] on the holder's record and returns the matching callback; the record is recycled once no flag of 0xc is left. */
    fun takeInfoForFlag(holder: RecyclerView.ViewHolder, flag: Int): androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo? {
        val map = primary as androidx.collection.SimpleArrayMap<Any?, Any?>
        val index = map.indexOfKey(holder)
        if (index >= 0) {
            val info = map.valueAt(index) as w1_2?
            if (info != null) {
                val flags = info.a
                if ((flags and flag) != 0) {
                    val remaining = flags and flag.inv()
                    info.a = remaining
                    val result: androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo?
                    if (flag == 4) {
                        result = info.b
                    } else {
                        if (flag != 8) {
                            throw IllegalArgumentException("Must provide flag PRE or POST")
                        }
                        result = info.c
                    }
                    // The record is recycled only when neither bit 4 nor bit 8 is still set.
                    // Example: flags 12 with flag 4 leave 8, so the record stays. Clearing 8
                    // afterwards leaves 0, and the record is then removed and pooled.
                    if ((remaining and 0xc) == 0) {
                        // The map entry is removed by index before the record's fields are reset
                        // and it goes back to the pool, so no live map entry points at a pooled
                        // record.
                        map.removeAt(index)
                        info.a = 0
                        info.b = null
                        info.c = null
                        w1_2.d.m(info)
                    }
                    return result
                }
            }
        }
        return null
    }
*/
    // Piece: releaseLock, clearFlag and the companion (kind 27 lock, errorResult), called by no line of the tree; they wait in src/pending/java.
/*
    fun releaseLock() {
        try {
            // The lock is released before its channel is closed. An IOException from either is
            // logged and dropped, and an IOException from release means the channel is not closed.
            val lock = secondary as FileLock
            lock.release()
            val channel = primary as FileChannel
            channel.close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    /** Clears the lowest flag bit of the holder's record. */
    fun clearFlag(preview: RecyclerView.ViewHolder) {
        val info = (primary as androidx.collection.SimpleArrayMap<Any?, Any?>).get(preview) as w1_2? ?: return
        // Only bit 1 is cleared. The record stays in the map even when no flags are left.
        info.a = info.a and 1.inv()
    }

    companion object {
        @JvmStatic
        fun acquireCrossProcessLock(context: Context): Dispatcher? {
            var fc: FileChannel? = null
            var lock: FileLock? = null
            try {
                val file = File(context.filesDir, "generatefid.lock")
                val raf = RandomAccessFile(file, "rw")
                val channel = raf.channel
                fc = channel
                lock = channel.lock()
                // On success primary holds the channel and secondary holds the lock, the layout
                // that releaseLock expects.
                return Dispatcher(27, fc, lock)
            } catch (ex: IOException) {
                // Any failure returns null instead of throwing, after the error helper has
                // released the lock and closed the channel.
                return error(ex, fc, lock)
            } catch (ex: Error) {
                return error(ex, fc, lock)
            } catch (ex: OverlappingFileLockException) {
                return error(ex, fc, lock)
            }
        }

        // Logs the failure and releases whatever was acquired
        private fun error(throwable: Throwable, channel: FileChannel?, lock: FileLock?): Dispatcher? {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", throwable)
            if (lock != null) {
                try { lock.release() } catch (e: IOException) { }
            }
            if (channel != null) {
                try { channel.close() } catch (e: IOException) { }
            }
            return null
        }

        @JvmStatic
        fun errorResult(request: coil.request.ImageRequest, throwable: Throwable): coil.request.ErrorResult {
            return coil.request.ErrorResult(null, request, throwable)
        }
    }
*/
