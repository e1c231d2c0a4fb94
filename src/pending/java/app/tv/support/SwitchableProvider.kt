/*
 * Reads individual flag and setting values, chosen by an integer type code, and bundles several
 * unrelated interface implementations behind that one class. The companion holds one instance per
 * code from 6 to 22; calling a() on one runs only the branch for its code and returns a Boolean,
 * Long, Int or String. The companion's static helpers list ALPN protocol names without HTTP/1.0
 * and encode them length-prefixed, and they choose a type projection for an erased upper bound.
 * The other overrides give fixed answers: a subtitle factory that accepts no format, a recycler
 * provider with nothing visible, an EPG channel header view holder, and lookups on SSL socket
 * classes.
 */
package app.tv.support

import al0.k0_2
import app.dispatch2.q_2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView

import binding.ViewBindingFactory

import com.google.android.gms.internal.measurement.a7_2
import com.google.android.gms.internal.measurement.a9_2
import com.google.android.gms.internal.measurement.b8_2
import com.google.android.gms.internal.measurement.c8_2
import com.google.android.gms.internal.measurement.c9_2
import com.google.android.gms.internal.measurement.e8_2
import com.google.android.gms.internal.measurement.p6_2
import com.google.android.gms.internal.measurement.q7_2
import com.google.android.gms.internal.measurement.r6_2
import com.google.android.gms.internal.measurement.s7
import com.google.android.gms.internal.measurement.v6_2
import com.google.android.gms.internal.measurement.x6_2
import com.google.android.gms.internal.measurement.x8
import com.google.android.gms.internal.measurement.y6_2
import com.google.android.gms.internal.measurement.z7_2
import com.google.android.gms.internal.measurement.z8_2
import com.kyivstar.tv.nonmarket.R

import databinding.SingleTextBinding

import epg.EpgChannelHeaderViewHolder

import java.io.EOFException

import javax.net.ssl.SSLSocket

import androidx.media3.common.VideoSize

import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.Variance

import app.tv.support.k_2
import app.tv.support.m_2

import m7.g0_2

import messages.MessageHelpers

import okhttp3.Protocol

import qm0.h0_2
import qm0.i0_2
import qm0.n0_2
import qm0.r_2

import util.CommonHelpers
import recycler.RecyclerViewInfoProvider

import xj0.p_2

/**
 * The type value is fixed at construction, and a() dispatches on it; every other override ignores
 * it, so all instances behave the same outside a().
 */
class SwitchableProvider(@JvmField val type: Int) :
    k_2, g0_2, no0.l_2, oe.n_2, ViewBindingFactory, pc.a_2, RecyclerViewInfoProvider {

    companion object {
        /**
         * These instances differ only in their type code; codes 6 to 21 each have their own branch
         * in a(), and 22 reaches the else branch.
         */
        @JvmField val MEASUREMENT_ENABLED_FLAG = SwitchableProvider(6)
        @JvmField val SECONDARY_ENABLED_FLAG = SwitchableProvider(7)
        @JvmField val MAX_COUNT_SETTING = SwitchableProvider(8)
        @JvmField val TIMEOUT_SETTING = SwitchableProvider(9)
        @JvmField val LIMIT_SETTING = SwitchableProvider(10)
        @JvmField val INTERVAL_SETTING = SwitchableProvider(11)
        @JvmField val DELAY_SETTING = SwitchableProvider(12)
        @JvmField val SIZE_SETTING = SwitchableProvider(13)
        @JvmField val PERIOD_SETTING = SwitchableProvider(14)
        @JvmField val CAPACITY_SETTING = SwitchableProvider(15)
        @JvmField val NAME_SETTING = SwitchableProvider(16)
        @JvmField val THRESHOLD_SETTING = SwitchableProvider(17)
        @JvmField val FEATURE_FLAG = SwitchableProvider(18)
        @JvmField val OPTION_FLAG = SwitchableProvider(19)
        @JvmField val TOGGLE_FLAG = SwitchableProvider(20)
        @JvmField val SWITCH_FLAG = SwitchableProvider(21)
        @JvmField val DEFAULT_FLAG = SwitchableProvider(22)

        /**
         * Returns the protocol names of [list], leaving out HTTP/1.0.
         */
        @JvmStatic
        fun alpnProtocolNames(list: List<*>): ArrayList<Any?> {
            // The filtered list starts from the helper's result, and entries are then appended in
            // input order; an element that is not a Protocol makes the cast below throw
            // ClassCastException.
            val filtered = CommonHelpers.newCheckedList("protocols", list)
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next()
                if (element as Protocol != Protocol.HTTP_1_0) {
                    filtered.add(element)
                }
            }
            // For input [HTTP_1_0, HTTP_1_1, HTTP_2], only the last two reach this point, so two
            // names come back, in the same order.
            val names = ArrayList<Any?>(p_2.K(filtered, 10))
            @Suppress("UNCHECKED_CAST")
            for (protocol in filtered as ArrayList<Protocol>) {
                names.add(protocol.A)
            }
            return names
        }

        @JvmStatic
        fun projectionForErasedBound(
            parameter: k0_2,
            typeAttr: ol0.a_2,
            typeParameterUpperBoundEraser: kotlin.reflect.jvm.internal.impl.types.g_2,
            erasedUpperBound: r_2
        ): h0_2 {
            var attr = typeAttr
            // Attributes that are not already flagged are converted to inflexible ones before the
            // variance is chosen.
            if (!attr.c) {
                // The call keeps the other attributes of attr, replacing the flexibility with
                // INFLEXIBLE before attr.b is read below.
                attr = ol0.a_2.a(attr, JavaTypeFlexibility.INFLEXIBLE, false, null, null, 61)
            }
            val ordinal = attr.b.ordinal
            val variance = Variance.INVARIANT
            // Ordinals 0 and 1 take the branches below, ordinal 2 returns the erased bound as
            // invariant, and any other ordinal throws.
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    throw NoWhenBranchMatchedException()
                }
                return i0_2(variance, erasedUpperBound)
            }
            // When the parameter's a0().B is false, the projection is invariant over a type
            // derived from the parameter itself rather than over the erased bound.
            if (!parameter.a0().B) {
                return i0_2(variance, kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.a_2.e(parameter).n())
            }
            // Only the parameters of the bound's constructor (from u()) decide between the out
            // projection and the default one.
            val parameters: Collection<*> = erasedUpperBound.u().parameters
            // A bound with type parameters is projected as out, and a bound without them falls
            // through to the default projection.
            if (!parameters.isEmpty()) {
                return i0_2(Variance.OUT_VARIANCE, erasedUpperBound)
            }
            // The default projection takes the possibly rewritten attr, not the original typeAttr.
            return n0_2.l(parameter, attr)
        }

        /**
         * Encodes the protocol names, each prefixed by its length byte.
         */
        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<*>): ByteArray {
            val buffer = to0.h_2()
            @Suppress("UNCHECKED_CAST")
            for (name in alpnProtocolNames(protocols) as ArrayList<String>) {
                // The prefix is the name's character count, which matches its byte count only for
                // ASCII names.
                buffer.x0(name.length)
                buffer.E0(name)
            }
            // The returned array comes from d0 called with the buffer's own B value after all
            // names are written.
            return buffer.d0(buffer.B)
        }
    }

    override fun a(): Any? {
        // Each branch first touches its provider so the flag is loaded, then reads it; the Long
        // settings are narrowed to Int where the caller expects an Int.
        when (type) {
            6 -> {
                v6_2.B.A.get()
                val booleanValue = x6_2.a.b() as Boolean
                return java.lang.Boolean(booleanValue)
            }
            7 -> {
                oe.r_2.a
                x8.B.A.get()
                return z8_2.a.b() as Boolean
            }
            8 -> {
                oe.r_2.a
                p6_2.B.get()
                // toInt keeps only the low 32 bits, so a stored Long of 4294967297 reaches the
                // caller as 1.
                return (r6_2.k0.b() as Long).toInt()
            }
            9 -> {
                oe.r_2.a
                p6_2.B.get()
                return r6_2.T.b() as Long
            }
            10 -> {
                oe.r_2.a
                p6_2.B.get()
                return (r6_2.O.b() as Long).toInt()
            }
            11 -> {
                oe.r_2.a
                p6_2.B.get()
                return r6_2.v0.b() as Long
            }
            12 -> {
                oe.r_2.a
                p6_2.B.get()
                return r6_2.F.b() as Long
            }
            13 -> {
                oe.r_2.a
                p6_2.B.get()
                return (r6_2.o.b() as Long).toInt()
            }
            14 -> {
                oe.r_2.a
                z7_2.B.get()
                return b8_2.e.b() as Long
            }
            15 -> {
                oe.r_2.a
                p6_2.B.get()
                return (r6_2.d.b() as Long).toInt()
            }
            16 -> {
                oe.r_2.a
                p6_2.B.get()
                return r6_2.Y.b() as String?
            }
            17 -> {
                oe.r_2.a
                p6_2.B.get()
                return (r6_2.r0.b() as Long).toInt()
            }
            18 -> {
                oe.r_2.a
                p6_2.B.get()
                return r6_2.C.b() as Boolean
            }
            19 -> {
                oe.r_2.a
                a9_2.B.A.get()
                return c9_2.a.b() as Boolean
            }
            20 -> {
                oe.r_2.a
                c8_2.B.get()
                return e8_2.f.b() as Boolean
            }
            21 -> {
                oe.r_2.a
                y6_2.B.A.get()
                return a7_2.b.b() as Boolean
            }
            else -> {
                q7_2.B.A.get()
                val booleanValue = s7.a.b() as Boolean
                return java.lang.Boolean(booleanValue)
            }
        }
    }

    override fun b(): Any {
        // A new empty list is built on every call, so callers never share one.
        return ArrayList<Any?>()
    }

    override fun c(socket: SSLSocket): Boolean {
        // The result is whatever q_2.t0 returns for the socket's runtime class name and this
        // package prefix, with false as its third argument.
        return q_2.t0(socket.javaClass.name, "com.google.android.gms.org.conscrypt.", false)
    }

    override fun visiblePositions(): Set<Int> {
        return emptySet()
    }

    override fun f() {}

    override fun g(format: androidx.media3.common.b_2): Int {
        // Every format gets the same answer, 1, whatever its contents.
        return 1
    }

    override fun h(socket: SSLSocket): no0.n_2 {
        val socketClass: Class<*> = socket.javaClass
        var current: Class<*> = socketClass
        // Walks up the superclass chain until a class named OpenSSLSocketImpl is found, and raises
        // an AssertionError when the chain ends without one.
        while (current.simpleName != "OpenSSLSocketImpl") {
            // A null superclass means the top of the hierarchy was passed without a match; the
            // error message uses the socket's own class, not the class where the search stopped.
            current = current.superclass
                ?: throw AssertionError(
                    MessageHelpers.withClassName(socketClass, "No OpenSSLSocketImpl superclass of socket of type ")
                )
        }
        // The wrapper is built from the matching ancestor class, not from the socket's concrete
        // class.
        return no0.e_2(current)
    }

    override fun i(format: androidx.media3.common.b_2): m_2 {
        // Every format is rejected with this exception, which agrees with n() returning false for
        // all formats.
        throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
    }

    override fun focusedPosition(): Int {
        // The result is always -1, which lies outside any valid adapter index.
        return -1
    }

    /**
     * The view is inflated without attaching it, so the attach argument is ignored.
     */
    override fun create(inflater: LayoutInflater, parent: ViewGroup, attach: Boolean): Any {
        val view: View? = inflater.inflate(R.layout.item_epg_channel_header, parent, false)
        // A null root view stops creation with an exception named after rootView.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast fails with ClassCastException if the layout's root is not an AppCompatTextView.
        val textView = view as AppCompatTextView
        // The same text view is passed as both the binding's root and its text view.
        val binding = SingleTextBinding(textView, textView, 0)
        return EpgChannelHeaderViewHolder(binding)
    }

    override fun n(format: androidx.media3.common.b_2): Boolean {
        return false
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {}

    override fun p() {}

    override fun u() {}
}
