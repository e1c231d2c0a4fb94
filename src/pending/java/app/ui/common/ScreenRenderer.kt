package app.ui.common

// Piece: imports only the fenced members below use; they wait in src/pending/java.
/*
 import android.content.Context
 import android.content.res.Resources
 import android.graphics.Typeface
 import android.os.Bundle
 import android.view.View
 import android.view.ViewGroup
 import android.view.ViewParent
 import androidx.compose.ui.Modifier
 import androidx.compose.ui.draw.clip
 import androidx.core.view.allViews
 import androidx.core.view.iterator
 import androidx.customview.poolingcontainer.callPoolingContainerOnRelease
 import app.ui.theme2.g0_2
 import androidx.compose.ui.graphics.RectangleShape
 import androidx.compose.ui.graphics.toArgb
 import androidx.compose.ui.semantics.semantics
 import okhttp3.Headers as c0
 import okhttp3.Request
 import okhttp3.Response
 import com.google.android.gms.internal.measurement.zzlh
 import com.google.firebase.firestore.core.`CompositeFilter$Operator` as CompositeFilterOperator
 import com.google.firebase.firestore.core.`FieldFilter$Operator` as FieldFilterOperator
 import com.kyivstar.tv.nonmarket.R
 import com.selletix.presentation.tv.core.api.base.dialog.BaseAnalyticsDialogFragment
 import com.selletix.presentation.tv.core.recycler.view.core.button.ProgressButtonState
 import com.selletix.presentation.tv.promo.ui.popup.common.DoubleButtonHorizontalConstraintLayout3Lambda as FullscreenDialogViewsKtDoubleButtonHorizontalConstraintLayout3
 import com.selletix.presentation.tv.promo.ui.popup.common.DoubleButtonHorizontalConstraintLayout4Lambda as FullscreenDialogViewsKtDoubleButtonHorizontalConstraintLayout4
 import com.selletix.presentation.tv.promo.ui.popup.common.DoubleButtonHorizontalConstraintLayout5Lambda as FullscreenDialogViewsKtDoubleButtonHorizontalConstraintLayout5
 import com.ixdezo.tv.ui.error.dialog.InfoPopupVisibilityToggle as InfoPopupDialogScreenKtConstraintLayout3
 import com.ixdezo.tv.ui.error.dialog.InfoPopupConstraintSetter as InfoPopupDialogScreenKtConstraintLayout4
 import com.ixdezo.tv.ui.error.dialog.InfoPopupContent as InfoPopupDialogScreenKtConstraintLayout5
 import androidx.compose.runtime.Composer
 import androidx.compose.ui.text.TextStyle
 import app.mapping2.a
 import compose.layout.l0_2
 import f0.r0_2
 import androidx.compose.foundation.layout.WithAlignmentLineElement as x0_2
 import java.io.IOException
 import java.util.Arrays
 import java.util.Collections
 import java.util.TreeSet
 import okhttp3.HttpUrl
 import oj.d1_2
 import androidx.compose.ui.layout.MeasurePolicy as i0_2
 import okio.BufferedSource as d0_2
 import org.reactivestreams.Subscriber
 import app.media.item.ExoQuality
 import app.theme.FontFamilies
 import app.theme.TextSpacing
 import tv.oneplusone.player.core.model.VideoResolution
 import e1.a0
 import e1.r
 import e1.Y
 import e1.p
 import e1.f
 import e1.d
 import e1.h
 import e1.Q
 import e1.N
 import e1.j0
 import e1.T
 import e1.S
 import e1.l
 import e1.j
 import e1.c0
 import e1.k
 import e1.m0
 import e1.b
 import e1.V
 import e1.q
 import e1.y
 import x0.z0

*/
// Piece: instance callbacks of the renderer, which no class of the tree extends or calls; they wait in src/pending/java.
/*
    open fun getStartOffset(view: View): Int {
        return 0
    }

    open fun getMaxSize(): Int {
        return 0
    }

    open fun onViewBound(position: Int, view: View) {
    }

    open fun onAttach() {
    }

    /**
     * Every failure leaves as a NullPointerException. One thrown by doSubscribe keeps its
     * identity. Any other Throwable is first passed to pv.f_2.H and then becomes the cause of a
     * new NullPointerException.
     */
    open fun subscribe(subscriber: Subscriber<*>) {
        try {
            doSubscribe(subscriber)
        } catch (e: NullPointerException) {
            throw e
        } catch (th: Throwable) {
            pv.f_2.H(th)
            val nullPointerException = NullPointerException("subscribeActual failed")
            nullPointerException.initCause(th)
            throw nullPointerException
        }
    }

    open fun isOptional(): Boolean {
        return false
    }

    abstract fun onPageChanged(position: Int)

    abstract fun onFontApplied(typeface: Typeface, flag: Boolean)

    abstract fun onScrollStateChanged(state: Int)

    abstract fun onChildMeasured(view: View, x: Int, y: Int)

    abstract fun onViewScrolled(view: View, x: Float, y: Float)

    abstract fun onDetach()

    abstract fun onReset()

    abstract fun doSubscribe(subscriber: Subscriber<*>)

    abstract fun dispatchKey(position: Int, view: View): Boolean

    abstract fun getChildOffset(position: Int, view: View): Int

    abstract fun getChildSpan(position: Int, view: View): Int
*/
// Piece: helpers (filters, caches, paths, qualities, composables) that no line of the tree calls; they wait in src/pending/java.
/*
        const val ZERO_A = 0

        const val ZERO_B = 0

        const val ZERO_C = 0

        const val ZERO_E = 0

        const val ZERO_F = 0

        const val ZERO_G = 0

        const val ZERO_H = 0

        const val ZERO_I = 0

        const val ZERO_J = 0

        const val ZERO_K = 0

        const val ZERO_L = 0

        /**
         * Rewrites a filter as an OR of conjunctions. Members are normalized first and the
         * composite is re-associated. Only a conjunction that is still not in that shape gets
         * expanded, by folding its members with applyDistribution. Example: AND(a, OR(b, c)) gives
         * OR(AND(a, b), AND(a, c)).
         */
        @JvmStatic
        fun computeDistributedNormalForm(filter: ai.l_2): ai.l_2 {
            assertFieldFilterOrCompositeFilter(filter)
            if (filter is ai.k_2) {
                return filter
            }
            val composite = filter as ai.e_2
            val size = Collections.unmodifiableList(composite.a).size
            var index = 1
            // A one-member composite reduces to the normal form of its member, and its operator is
            // dropped.
            if (size == 1) {
                return computeDistributedNormalForm(filter.b()[0] as ai.l_2)
            }
            val distributed = ArrayList<ai.l_2>()
            for (subfilter in Collections.unmodifiableList(composite.a)) {
                distributed.add(computeDistributedNormalForm(subfilter as ai.l_2))
            }
            // The normalized members are rebuilt under the original operator. An OR member left
            // inside an AND is what the fold below resolves.
            val associated = applyAssociation(ai.e_2(distributed, composite.b))
            if (isDisjunctiveNormalForm(associated)) {
                return associated
            }
            oj.u_2.h(associated is ai.e_2, "field filters are already in DNF form.")
            val associatedComposite = associated as ai.e_2
            val isConjunction = associatedComposite.e()
            val filters = associatedComposite.a
            oj.u_2.h(isConjunction, "Disjunction of filters all of which are already in DNF form is itself in DNF form.")
            oj.u_2.h(
                Collections.unmodifiableList(filters).size > 1,
                "Single-filter composite filters are already in DNF form."
            )
            // The fold runs left to right: for members m0, m1, m2 the result is
            // applyDistribution(applyDistribution(m0, m1), m2), and each step is already
            // re-associated.
            var result = Collections.unmodifiableList(filters)[0] as ai.l_2
            while (index < Collections.unmodifiableList(filters).size) {
                result = applyDistribution(result, Collections.unmodifiableList(filters)[index] as ai.l_2)
                index++
            }
            return result
        }

        /**
         * Replaces every ai.p_2 at any depth with an OR of EQUAL filters on filter.c, one per
         * value. Other ai.k_2 values are kept, and every composite is rebuilt with its own
         * operator, so the result is a new composite even when nothing changed.
         */
        @JvmStatic
        fun computeInExpansion(filter: ai.l_2): ai.l_2 {
            assertFieldFilterOrCompositeFilter(filter)
            val expanded = ArrayList<ai.l_2>()
            if (filter is ai.k_2) {
                if (filter is ai.p_2) {
                    // Every value of an IN filter becomes its own equality filter joined by OR.
                    for (value in filter.b.M().g() as List<d1_2>) {
                        expanded.add(ai.k_2.e(filter.c, FieldFilterOperator.EQUAL, value))
                    }
                    // An empty value list yields an OR with no members, not the original filter.
                    return ai.e_2(expanded, CompositeFilterOperator.OR)
                }
                return filter
            }
            val composite = filter as ai.e_2
            for (subfilter in Collections.unmodifiableList(composite.a)) {
                expanded.add(computeInExpansion(subfilter as ai.l_2))
            }
            return ai.e_2(expanded, composite.b)
        }

        // Falls back to the AUTO quality, then to the lowest unlocked one, then to the lowest of all.
        @JvmStatic
        fun autoOrLowestQuality(qualities: List<ExoQuality>, locked: Set<VideoResolution>): ExoQuality? {
            // AUTO is returned even when locked contains it. locked is only consulted when no AUTO
            // entry exists.
            val auto = qualities.firstOrNull { it.videoResolution == VideoResolution.AUTO }
            if (auto == null) {
                val unlocked = qualities.filter { quality -> !locked.contains(quality.videoResolution) }
                val lowest = lowestResolution(unlocked)
                if (lowest == null) {
                    return lowestResolution(qualities)
                }
                return lowest
            }
            return auto
        }

        /**
         * Searches depth-first, checking the view itself before its children and children in
         * order. Only isFocusable is checked.
         */
        @JvmStatic
        fun findFirstFocusable(view: View): View? {
            if (view.isFocusable) {
                return view
            }
            if (view is ViewGroup) {
                for (child in view) {
                    val focusable = findFirstFocusable(child)
                    if (focusable != null) {
                        return focusable
                    }
                }
            }
            return null
        }

        /**
         * Returns bit 1 for weight, bit 2 for style, and 3 for both. Weight counts when it
         * compares at or above i3.r_2.F, and style counts only when fontStyle is 1.
         */
        @JvmStatic
        fun fontSynthesisFlags(fontStyle: Int, fontWeight: androidx.compose.ui.text.font.FontWeight): Int {
            val isBold = fontWeight >= androidx.compose.ui.text.font.FontWeight.W600
            val isItalic = fontStyle == 1
            if (isItalic && isBold) {
                return 3
            }
            if (isBold) {
                return 1
            }
            if (isItalic) {
                return 2
            }
            return 0
        }

        /**
         * The real parent always wins. The tag is read only when the view has none, and a tag that
         * is not a ViewParent gives null.
         */
        @JvmStatic
        fun getParentOrViewTreeDisjointParent(view: View): ViewParent? {
            val parent = view.parent
            if (parent != null) {
                return parent
            }
            val tag = view.getTag(R.id.view_tree_disjoint_parent)
            if (tag is ViewParent) {
                return tag
            }
            return null
        }

        /**
         * The holder is created on first request and stored under the tag, so later calls on the
         * same view return the same instance. Any other object under that tag throws
         * ClassCastException.
         */
        @JvmStatic
        fun getPoolingContainerListenerHolder(view: View): e5.a_2 {
            var holder = view.getTag(R.id.pooling_container_listener_holder_tag) as e5.a_2?
            if (holder == null) {
                holder = e5.a_2()
                view.setTag(R.id.pooling_container_listener_holder_tag, holder)
            }
            return holder
        }

        /**
         * The message is formatted only on failure. AssertionError is an Error, so catch (e:
         * Exception) does not intercept it.
         */
        @JvmStatic
        fun hardAssert(condition: Boolean, format: String, vararg args: Any?) {
            if (!condition) {
                throw AssertionError("hardAssert failed: " + String.format(format, *args))
            }
        }

        /**
         * Statuses outside the two lists return false before the final check. 308 is cacheable by
         * default, while 302 and 307 need one of the listed headers or flags.
         */
        @JvmStatic
        fun isCacheable(request: Request, response: Response): Boolean {
            when (response.code) {
                200, 410, 414, 501, 203, 204, 308, 404, 405, 300, 301 -> {
                }
                302, 307 -> {
                    // Temporary redirects are only cached with explicit freshness information.
                    if (response.header("Expires") == null && response.cacheControl.maxAgeSeconds == -1 &&
                        !response.cacheControl.isPublic && !response.cacheControl.isPrivate
                    ) {
                        return false
                    }
                }
                else -> return false
            }
            // Even an accepted status is rejected when b is set on either the response's or the
            // request's a().
            return !response.cacheControl.noStore && !request.cacheControl.noStore
        }

        /**
         * Accepts three shapes: a single ai.k_2, a flat conjunction with no composite member, or
         * an OR whose members are each an ai.k_2 or a flat conjunction. OR(a, AND(b, c)) passes;
         * AND(a, OR(b, c)) and OR(a, OR(b, c)) do not. An empty composite passes as well.
         */
        @JvmStatic
        fun isDisjunctiveNormalForm(filter: ai.l_2): Boolean {
            if (filter !is ai.k_2) {
                val isComposite = filter is ai.e_2
                if (isComposite) {
                    val composite = filter as ai.e_2
                    if (composite.a.none { it is ai.e_2 } && composite.e()) {
                        return true
                    }
                }
                if (isComposite) {
                    val composite = filter as ai.e_2
                    if (composite.b == CompositeFilterOperator.OR) {
                        for (subfilter in Collections.unmodifiableList(composite.a)) {
                            if (subfilter !is ai.k_2) {
                                if (subfilter is ai.e_2 && subfilter.a.none { it is ai.e_2 } && subfilter.e()) {
                                    continue
                                }
                                return false
                            }
                        }
                        return true
                    }
                }
                return false
            }
            return true
        }

        @JvmStatic
        fun cacheKey(url: HttpUrl): String {
            return okhttp3.Cache.key(url)
        }

        /**
         * Lowest means the smallest VideoResolution ordinal. Ties keep the first entry, and an
         * empty list gives null.
         */
        @JvmStatic
        fun lowestResolution(qualities: List<ExoQuality>): ExoQuality? {
            return qualities.minByOrNull { it.videoResolution.ordinal }
        }

        /**
         * There is no leading slash except in the empty case: ["a", "b"] gives "a/b" and [] gives
         * "/".
         */
        @JvmStatic
        fun joinPathSegments(segments: List<String>): String {
            if (segments.isEmpty()) {
                return "/"
            }
            val builder = StringBuilder()
            var first = true
            for (segment in segments) {
                if (!first) {
                    builder.append("/")
                }
                builder.append(segment)
                first = false
            }
            return builder.toString()
        }

        /**
         * Reads an optionally signed decimal number that must be followed by nothing in the text
         * source.F returns. Only 0 through 2147483647 pass: "-1" and "2147483648" both end in
         * IOException.
         */
        @JvmStatic
        fun readInt(source: d0_2): Int {
            try {
                val buffer = source.buffer
                source.require(1L)
                var index = 0L
                while (true) {
                    val next = index + 1L
                    // The scan ends without error at the first index source.request cannot supply,
                    // so input that ends right after the digits is accepted.
                    if (!source.request(next)) {
                        break
                    }
                    val digit = buffer[index]
                    // A '-' is accepted only at index 0. Digits are accepted anywhere, and a later
                    // '-' stops the scan like any other byte.
                    if (digit >= 48 && digit <= 57 || index == 0L && digit.toInt() == 45) {
                        index = next
                        continue
                    }
                    // Only a failure on the very first byte is reported here, with the byte in
                    // hex; a space, for example, is shown as "0x20".
                    if (index == 0L) {
                        throw NumberFormatException("Expected a digit or '-' but was 0x" + digit.toString(16))
                    }
                    break
                }
                val value = buffer.readDecimalLong()
                val line = source.readUtf8LineStrict(Long.MAX_VALUE)
                // The message joins value and line directly, so a number followed by text shows
                // both run together.
                if (value < 0L || value > 2147483647L || line.length > 0) {
                    throw IOException("expected an int but was \"" + value + line + "\"")
                }
                return value.toInt()
            } catch (e: NumberFormatException) {
                // Callers only ever see IOException from this method. The NumberFormatException's
                // message is kept, but the exception is not attached as the cause.
                throw IOException(e.message)
            }
        }

        /**
         * The quality whose b equals id is kept if unlocked. If it is locked, the highest unlocked
         * non-AUTO quality by ordinal is used instead. A null id matches an entry whose b is null.
         * An empty list gives null.
         */
        @JvmStatic
        fun selectQuality(qualities: List<ExoQuality>, id: String?, locked: Set<VideoResolution>): ExoQuality? {
            if (qualities.isEmpty()) {
                return null
            }
            val selected = qualities.firstOrNull { it.name == id }
            if (selected != null && !locked.contains(selected.videoResolution)) {
                return selected
            }
            // With no unlocked non-AUTO quality, the choice falls back to autoOrLowestQuality,
            // which can return a locked entry.
            if (selected != null) {
                val highest = qualities
                    .filter { it.videoResolution != VideoResolution.AUTO && !locked.contains(it.videoResolution) }
                    .maxByOrNull { it.videoResolution.ordinal }
                if (highest == null) {
                    return autoOrLowestQuality(qualities, locked)
                }
                return highest
            }
            return autoOrLowestQuality(qualities, locked)
        }

        /**
         * Only modifier (4 or 2) and onClick (2048 or 1024) are compared. Bits 4-9, the
         * focusRequester and onFocusChanged slots, come only from changed.
         */
        @JvmStatic
        fun CloseButton(
            modifier: Modifier,
            focusRequester: androidx.compose.ui.focus.FocusRequester,
            onFocusChanged: (Any?) -> Unit,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(63525980)
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.h(onClick)) 2048 else 1024)
            // 0x493 keeps bits 0, 1, 4, 7 and 10, and 1170 is 0x492. The second argument is false
            // only when bit 0 is clear and the other four are set, so bits 4 and 7 must come from
            // changed.
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val rememberedSource = composer.N()
                val interactionSource =
                    (if (rememberedSource === androidx.compose.runtime.Composer.Empty) w6.s_2.h(composer) else rememberedSource) as androidx.compose.foundation.interaction.MutableInteractionSource
                val focused = androidx.compose.foundation.interaction.a_2.a(interactionSource, composer, 6)
                val boxModifier = z.g_2.g(
                    a2.c_2.b(
                        a2.c_2.d(
                            z.g_2.e(
                                r0_2.h(modifier, 28f).clip(androidx.compose.foundation.shape.CircleShape),
                                if (focused.value as Boolean) ao.a_2.e else ao.a_2.f,
                                RectangleShape
                            ),
                            focusRequester
                        ),
                        onFocusChanged
                    ),
                    interactionSource, null, false, null, onClick, 28
                )
                val measurePolicy = f0.m_2.d(androidx.compose.ui.Alignment.Center, false)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, boxModifier)
                val factory = androidx.compose.ui.node.d_2.b
                // Emits the layout node: creates it on insertion, otherwise reuses the current one.
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                val iconModifier = r0_2.h(Modifier, 10f)
                x0.u_2.a(
                    android.support.v4.media.session.b_2.L(R.drawable.ic_icon_close, composer, 6),
                    "Close", iconModifier, c2.t_2.h, composer, 3512
                )
                composer.p(true)
            } else {
                composer.T()
            }
            // scope.d is built from the original changed, not from dirty; the other composables
            // here follow the same rule.
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(b1.l_2(modifier, focusRequester, onFocusChanged, onClick, changed, 5))
            }
        }

        /**
         * Empty parts are dropped, so leading, trailing and doubled slashes vanish. "/a//b/" gives
         * [a, b], and both "" and "/" give an empty list.
         */
        @JvmStatic
        fun splitPath(path: String): ArrayList<String> {
            val segments = ArrayList<String>()
            val parts = path.split("/")
            for (part in parts) {
                if (!part.isEmpty()) {
                    segments.add(part)
                }
            }
            return segments
        }

        /**
         * Slots: modifier 1-3, title 4-6, subtitle 7-9, description 10-12, textColorHex 13-15. Bit
         * 4 of defaults (0x10) marks textColorHex as defaulted.
         */
        @JvmStatic
        fun TitleBlock(
            modifier: Modifier,
            title: String,
            subtitle: String,
            description: String,
            textColorHex: String?,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.a0(-637440259)
            var dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(title)) 32 else 16)
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(subtitle)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(description)) 2048 else 1024)
            }
            val colorDirty: Int
            var colorHex = textColorHex
            // A defaulted color slot is set to 8192 without comparing textColorHex.
            if ((defaults and 0x10) == 0) {
                colorDirty = if (composer.f(textColorHex)) 16384 else 8192
            } else {
                colorDirty = 8192
            }
            var flags = dirty or colorDirty
            // 0x2493 keeps bit 0 and the lowest bit of the five slots, and 9362 is 0x2492.
            if (composer.Q(flags and 1, (flags and 0x2493) != 9362)) {
                composer.V()
                // On this path colorHex keeps the value passed in, but a defaulted color still has
                // its slot cleared.
                if ((changed and 1) != 0 && !composer.y()) {
                    composer.T()
                    if ((defaults and 0x10) != 0) {
                        flags = flags and 0xe000.inv()
                    }
                } else if ((defaults and 0x10) != 0) {
                    // Default text color is the white200 resource written as #AARRGGBB.
                    colorHex = String.format("#%08X", androidx.compose.ui.graphics.Color(a.a_2.p(R.color.white200, composer).toULong()).toArgb())
                    // Clearing bits 13-15 (0xe000) makes colorChanged below 0 whenever the default
                    // color is used.
                    flags = flags and 0xe000.inv()
                }
                composer.q()
                val measurePolicy = f0.q_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                val baseStyle = pj.m_2.o(composer)
                // colorChanged moves the color slot from bits 13-15 down to bits 1-3: 16384
                // becomes 4 and 8192 becomes 2.
                val colorChanged = (flags shr 12) and 0xe
                val titleStyle = TextStyle.a(
                    baseStyle, bg.b_2.r(colorHex, composer, colorChanged), 0L, null, null, 0L, 0L, null, null, 16777214
                )
                val emptyModifier = Modifier
                z0.b(
                    title, emptyModifier, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer,
                    ((flags shr 3) and 0xe) or 0x30, 0, 65532
                )
                // Subtitle and description are skipped only when empty; whitespace such as " " is
                // still drawn.
                if (subtitle.length > 0) {
                    composer.Y(462216279)
                    z0.b(
                        subtitle, f0.c_2.q(emptyModifier, 0.0f, zn.k_2.c, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, 0L,
                        0, false, 0, 0,
                        TextStyle.a(
                            pj.m_2.s(composer), bg.b_2.r(colorHex, composer, colorChanged), 0L, null, null, 0L, 0L,
                            null, null, 16777214
                        ),
                        composer, (flags shr 6) and 0xe, 0, 65532
                    )
                    composer.p(false)
                } else {
                    composer.Y(462433775)
                    composer.p(false)
                }
                if (description.length > 0) {
                    composer.Y(462493047)
                    z0.b(
                        description, f0.c_2.q(emptyModifier, 0.0f, zn.k_2.c, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null,
                        0L, 0, false, 0, 0,
                        TextStyle.a(
                            pj.m_2.l(composer), bg.b_2.r(colorHex, composer, colorChanged), 0L, null, null, 0L, 0L,
                            null, null, 16777214
                        ),
                        composer, (flags shr 9) and 0xe, 0, 65532
                    )
                    composer.p(false)
                } else {
                    composer.Y(462710543)
                    composer.p(false)
                }
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(ep.i_2(modifier, title, subtitle, description, colorHex, changed, defaults, 1))
            }
        }

        @JvmStatic
        fun EmptyScreenHeader(
            modifier: Modifier,
            headerModifier: Modifier,
            onBackClick: () -> Unit,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(2024709598)
            // The string resource id is compared in bits 10-12 like an argument.
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or (if (composer.f(headerModifier)) 32 else 16) or
                (if (composer.h(onBackClick)) 256 else 128) or (if (composer.d(R.string.empty_text)) 2048 else 1024)
            if (composer.Q(dirty and 1, (dirty and 0x493) != 1170)) {
                val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
                val measurePolicy = l0_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                // Bits 4-9 (headerModifier and onBackClick) move down to bits 1-6, the first two
                // slots of sn.n_2.f.
                sn.n_2.f(headerModifier, onBackClick, composer, (dirty shr 3) and 0x7e)
                val startPadding = zn.k_2.e
                val textModifier = f0.c_2.q(Modifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
                val text = com.bumptech.glide.c_2.G(R.string.empty_text, composer)
                val localStyle = composer.j(g0_2.a) as TextStyle
                val fontSize = TextSpacing.textSize16
                val lineHeight = TextSpacing.textSize24
                val style = TextStyle.a(localStyle, 0L, fontSize, androidx.compose.ui.text.font.FontWeight.W600, FontFamilies.montserratFamily, 0L, lineHeight, null, null, 16646105)
                z0.b(
                    text, textModifier, a.a_2.p(R.color.white200, composer), 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    style, composer, 0, 0, 65528
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(o30.b_2(modifier, headerModifier, onBackClick, changed, 0))
            }
        }

        /**
         * Fourteen three-bit slots plus bit 0 need 43 bits. dirty holds the first ten parameters,
         * and dirty1 holds the last four in bits 1-12.
         */
        @JvmStatic
        fun DoubleButtonHorizontal(
            modifier: Modifier,
            firstFocusRequester: androidx.compose.ui.focus.FocusRequester?,
            secondFocusRequester: androidx.compose.ui.focus.FocusRequester?,
            thirdFocusRequester: androidx.compose.ui.focus.FocusRequester?,
            onMainButtonClick: () -> Unit,
            onSecondButtonClick: () -> Unit,
            mainButtonText: String,
            mainButtonColorHex: String,
            mainButtonTextColorHex: String,
            secondButtonText: String?,
            secondButtonColorHex: String?,
            secondButtonTextColorHex: String?,
            state: ProgressButtonState,
            onFocusChanged: ((Any?) -> Unit)?,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(-364878697)
            val dirty = changed or (if (composer.f(modifier)) 4 else 2) or
                (if (composer.f(firstFocusRequester)) 32 else 16) or
                (if (composer.f(secondFocusRequester)) 256 else 128) or
                (if (composer.f(thirdFocusRequester)) 2048 else 1024) or
                (if (composer.h(onMainButtonClick)) 16384 else 8192) or
                (if (composer.h(onSecondButtonClick)) 131072 else 65536) or
                (if (composer.f(mainButtonText)) 1048576 else 524288) or
                (if (composer.f(mainButtonColorHex)) 8388608 else 4194304) or
                (if (composer.f(mainButtonTextColorHex)) 67108864 else 33554432) or
                (if (composer.f(secondButtonText)) 536870912 else 268435456)
            // state is compared through its ordinal.
            val dirty1 = (if (composer.f(secondButtonColorHex)) 4 else 2) or
                (if (composer.f(secondButtonTextColorHex)) 32 else 16) or
                (if (composer.d(state.ordinal)) 256 else 128) or
                (if (composer.h(onFocusChanged)) 2048 else 1024)
            // The second argument is true when either word has a slot without its lowest bit:
            // 0x12492493 against 0x12492492 for dirty, and 0x493 against 1170 for dirty1. Bit 0 is
            // read from dirty only.
            if (composer.Q(dirty and 1, (dirty and 0x12492493) != 306783378 || (dirty1 and 0x493) != 1170)) {
                composer.Y(-1003410150)
                composer.Y(212064437)
                composer.p(false)
                val density = composer.j(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                val rememberedMeasurer = composer.N()
                val empty = androidx.compose.runtime.Composer.Empty
                val measurer = (if (rememberedMeasurer === empty) ep.d_2.j(density, composer) else rememberedMeasurer)
                    as androidx.constraintlayout.compose.Measurer2
                val rememberedScope = composer.N()
                val constraintScope = (if (rememberedScope === empty) ep.d_2.w(composer) else rememberedScope) as androidx.constraintlayout.compose.ConstraintLayoutScope
                var rememberedRemeasure = composer.N()
                if (rememberedRemeasure === empty) {
                    rememberedRemeasure = androidx.compose.runtime.f_2.i(false)
                    composer.j0(rememberedRemeasure)
                }
                val remeasureRequested = rememberedRemeasure as androidx.compose.runtime.MutableState<Boolean>
                val rememberedConstraintSet = composer.N()
                val constraintSet = (if (rememberedConstraintSet === empty) {
                    ep.d_2.i(constraintScope, composer)
                } else {
                    rememberedConstraintSet
                }) as androidx.constraintlayout.compose.ConstraintSetForInlineDsl
                var rememberedContentTracker = composer.N()
                if (rememberedContentTracker === empty) {
                    rememberedContentTracker = androidx.compose.runtime.f_2.h(Unit, androidx.compose.runtime.neverEqualPolicy())
                    composer.j0(rememberedContentTracker)
                }
                val contentTracker = rememberedContentTracker as androidx.compose.runtime.MutableState<Unit>
                val policyInvalid = composer.h(measurer) or composer.d(257)
                var rememberedPolicy = composer.N()
                if (policyInvalid || rememberedPolicy === empty) {
                    rememberedPolicy = ab0.g_2(contentTracker, measurer, constraintSet, remeasureRequested, 11)
                    composer.j0(rememberedPolicy)
                }
                val measurePolicy = rememberedPolicy as i0_2
                var rememberedOnHelpersChanged = composer.N()
                if (rememberedOnHelpersChanged === empty) {
                    rememberedOnHelpersChanged =
                        FullscreenDialogViewsKtDoubleButtonHorizontalConstraintLayout3(remeasureRequested, constraintSet)
                    composer.j0(rememberedOnHelpersChanged)
                }
                val onHelpersChanged = rememberedOnHelpersChanged as () -> Unit
                val measurerChanged = composer.h(measurer)
                var rememberedSemantics = composer.N()
                if (measurerChanged || rememberedSemantics === empty) {
                    rememberedSemantics = FullscreenDialogViewsKtDoubleButtonHorizontalConstraintLayout4(measurer)
                    composer.j0(rememberedSemantics)
                }
                androidx.compose.ui.layout.e_2.a(
                    modifier.semantics(properties = rememberedSemantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit),
                    o1.f_2.d(
                        1200550679,
                        FullscreenDialogViewsKtDoubleButtonHorizontalConstraintLayout5(
                            contentTracker, constraintScope, onHelpersChanged, mainButtonText, firstFocusRequester,
                            thirdFocusRequester, secondFocusRequester, onFocusChanged, onMainButtonClick, state,
                            mainButtonColorHex, mainButtonTextColorHex, secondButtonText, secondButtonColorHex,
                            secondButtonTextColorHex, onSecondButtonClick
                        ),
                        composer
                    ),
                    measurePolicy, composer, 48
                )
                composer.p(false)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(o30.a_2(
                    modifier, firstFocusRequester, secondFocusRequester, thirdFocusRequester, onMainButtonClick,
                    onSecondButtonClick, mainButtonText, mainButtonColorHex, mainButtonTextColorHex, secondButtonText,
                    secondButtonColorHex, secondButtonTextColorHex, state, onFocusChanged, changed
                ))
            }
        }

        // An empty prefix leaves the modifier without a test tag.
        @JvmStatic
        fun testTagOrEmpty(prefix: String, suffix: String): Modifier {
            val length = prefix.length
            val emptyModifier = Modifier
            if (length == 0) {
                return emptyModifier
            }
            return w2.p0_2.A(emptyModifier, prefix + suffix)
        }

        /**
         * Only title (bits 4-6) and description (bits 7-9) are compared. Bit 1 comes only from
         * changed, although modifier is used.
         */
        @JvmStatic
        fun TitleWithDescription(
            changed: Int,
            composer: Composer,
            title: String,
            description: String,
            modifier: Modifier
        ) {
            composer.a0(1410907305)
            val dirty = changed or (if (composer.f(title)) 32 else 16) or (if (composer.f(description)) 256 else 128)
            if (composer.Q(dirty and 1, (dirty and 0x93) != 146)) {
                val measurePolicy = f0.q_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                val emptyModifier = Modifier
                z0.b(
                    title, r0_2.m(emptyModifier), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.a(
                        pj.m_2.q(composer), a.a_2.p(R.color.white200, composer), 0L, null, null, 0L, 0L, null, null,
                        16777214
                    ),
                    composer, ((dirty shr 3) and 0xe) or 0x30, 0, 65532
                )
                z0.b(
                    description, f0.c_2.q(r0_2.m(emptyModifier), 0.0f, zn.k_2.c, 0.0f, 0.0f, 13), 0L, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0,
                    TextStyle.a(
                        pj.m_2.l(composer), a.a_2.p(R.color.gray400, composer), 0L, null, null, 0L, 0L, null, null,
                        16777214
                    ),
                    composer, (dirty shr 6) and 0xe, 0, 65532
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(jc0.c_2(modifier, title, description, changed))
            }
        }

        @JvmStatic
        fun ErrorImage(modifier: Modifier, painter: androidx.compose.ui.graphics.painter.Painter, composer: Composer, changed: Int) {
            composer.a0(7985563)
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.h(painter)) 32 else 16)
            // 0x13 keeps bits 0, 1 and 4. The result equals 18 only with bit 0 clear and bits 1
            // and 4 set.
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val measurePolicy = f0.m_2.d(androidx.compose.ui.Alignment.TopStart, false)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, modifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                z.g_2.b(
                    painter, "Error Image", r0_2.c.clip(androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(zn.k_2.c))), null, t2.d_2.a, 0.0f, composer,
                    0x6038 or ((dirty shr 3) and 0xe), 104
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(a0.g_2(modifier, painter, changed, 15))
            }
        }

        // Collects the field names listed in all "Vary" headers, compared case-insensitively.
        @JvmStatic
        fun varyFields(headers: c0): Set<String> {
            val size = headers.size
            var fields: TreeSet<String>? = null
            for (index in 0 until size) {
                if ("Vary".equals(headers.name(index), ignoreCase = true)) {
                    val value = headers.value(index)
                    if (fields == null) {
                        fields = TreeSet(String.CASE_INSENSITIVE_ORDER)
                    }
                    // Values are split on commas and trimmed, so "Accept, Accept-Encoding" gives
                    // two names. A trailing comma adds an empty name, and spellings that differ
                    // only in case collapse to the first one seen.
                    for (field in value.split(',')) {
                        fields.add(field.trim())
                    }
                }
            }
            // Without any Vary header the shared emptySet() is returned, not a TreeSet.
            if (fields == null) {
                return emptySet()
            }
            return fields
        }

        @JvmStatic
        fun SecondaryLabel(changed: Int, composer: Composer, text: String?, modifier: Modifier) {
            composer.a0(-1848778960)
            val dirty = (if (composer.f(modifier)) 4 else 2) or changed or (if (composer.f(text)) 32 else 16)
            if (composer.Q(dirty and 1, (dirty and 0x13) != 18)) {
                val color = a.a_2.p(R.color.gray100, composer)
                val localStyle = composer.j(g0_2.a) as TextStyle
                val fontSize = TextSpacing.textSize8
                val lineHeight = TextSpacing.textSize12
                // text moves from bits 4-6 to 1-3 and modifier from 1-3 to 4-6, because z0.b takes
                // text first.
                z0.b(
                    text, modifier, color, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.a(localStyle, 0L, fontSize, androidx.compose.ui.text.font.FontWeight.W500, FontFamilies.montserratFamily, 0L, lineHeight, null, null, 16646105),
                    composer, ((dirty shr 3) and 0xe) or ((dirty shl 3) and 0x70), 0, 65528
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(o30.c_2(modifier, text, changed, 0))
            }
        }

        // Passes the dialog's arguments to the block, creating and attaching them when missing.
        @JvmStatic
        fun withArguments(dialog: BaseAnalyticsDialogFragment, block: (Bundle) -> Unit) {
            val arguments = dialog.arguments
            if (arguments != null) {
                block(arguments)
                return
            }
            // block fills the new Bundle before the bundle is passed to dialog.w1.
            val bundle = Bundle()
            block(bundle)
            dialog.arguments = bundle
        }

        /**
         * Slots: onMainButtonClick 1-3, an unused position 4-6 filled with 0x30,
         * onSecondButtonClick 7-9, title 10-12, description 13-15, mainButtonText 16-18, and bits
         * 19-20 fixed by 0x180000.
         */
        @JvmStatic
        fun InfoPopupDialogScreen(
            onMainButtonClick: () -> Unit,
            onSecondButtonClick: (() -> Unit)?,
            title: String,
            description: String,
            mainButtonText: String,
            composer: Composer,
            changed: Int,
            defaults: Int
        ) {
            composer.a0(23099210)
            val mainDirty = changed or (if (composer.h(onMainButtonClick)) 4 else 2)
            val modifierDirty = mainDirty or 0x30
            val secondDefault = defaults and 4
            val secondDirty: Int
            val secondArgument: (() -> Unit)?
            if (secondDefault != 0) {
                secondDirty = mainDirty or 0x1b0
                secondArgument = onSecondButtonClick
            } else {
                secondArgument = onSecondButtonClick
                secondDirty = modifierDirty or (if (composer.h(onSecondButtonClick)) 256 else 128)
            }
            val dirty = secondDirty or (if (composer.f(title)) 2048 else 1024) or
                (if (composer.f(description)) 16384 else 8192) or
                (if (composer.f(mainButtonText)) 131072 else 65536) or 0x180000
            val restartSecondClick: (() -> Unit)?
            if (composer.Q(dirty and 1, (0x92493 and dirty) != 599186)) {
                val onSecondClick = if (secondDefault != 0) null else secondArgument
                val context = composer.j(androidx.compose.ui.platform.LocalContext) as Context
                var rememberedWidth = composer.N()
                val empty = androidx.compose.runtime.Composer.Empty
                if (rememberedWidth === empty) {
                    // Width and height are 65% of the pixel size from the composition's Context,
                    // and are computed only when the slot holds Composer.Empty. A 1920 × 1080 display
                    // gives 1248 × 702.
                    rememberedWidth = (context.resources.displayMetrics.widthPixels * 0.65f).toInt()
                    composer.j0(rememberedWidth)
                }
                val width = (rememberedWidth as Number).toInt()
                var rememberedHeight = composer.N()
                if (rememberedHeight === empty) {
                    rememberedHeight = (context.resources.displayMetrics.heightPixels * 0.65f).toInt()
                    composer.j0(rememberedHeight)
                }
                // The dp size divides by the Resources.getSystem() density and truncates: 1248 ×
                // 702 px at density 1.5 gives 832 × 468.
                val height = (rememberedHeight as Number).toInt()
                // The popup takes 65% of the screen in each direction, converted to dp.
                val popupModifier = r0_2.f(
                    (width / Resources.getSystem().displayMetrics.density).toInt().toFloat(),
                    (height / Resources.getSystem().displayMetrics.density).toInt().toFloat()
                )
                var rememberedPopupPolicy = composer.N()
                if (rememberedPopupPolicy === empty) {
                    // jc0.d_2 receives pixel sizes, not the dp values used for popupModifier.
                    rememberedPopupPolicy = jc0.d_2(width, height)
                    composer.j0(rememberedPopupPolicy)
                }
                val popupPolicy = rememberedPopupPolicy as i0_2
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, popupModifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.e
                e1.n_2.v(composer, popupPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                e1.n_2.v(composer, localMap, setLocals)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                e1.n_2.v(composer, compoundKeyHash, setCompoundKeyHash)
                val applyDeferred = androidx.compose.ui.node.d_2.g
                e1.n_2.s(composer, applyDeferred)
                val setModifier = androidx.compose.ui.node.d_2.c
                e1.n_2.v(composer, materialized, setModifier)
                val fillMaxSize = r0_2.c
                val boxPolicy = f0.m_2.d(androidx.compose.ui.Alignment.Center, false)
                val boxKeyHash = composer.T
                val boxCompoundKeyHash = (boxKeyHash xor (boxKeyHash ushr 32)).toInt()
                val boxLocalMap = composer.l()
                val boxMaterialized = androidx.compose.ui.b_2.c(composer, fillMaxSize)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, boxPolicy, setMeasurePolicy)
                e1.n_2.v(composer, boxLocalMap, setLocals)
                if (composer.S) {
                    composer.b(boxCompoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, applyDeferred)
                e1.n_2.v(composer, boxMaterialized, setModifier)
                val backgroundModifier = z.g_2.e(fillMaxSize, a.a_2.p(R.color.black400, composer), RectangleShape)
                composer.Y(-1003410150)
                composer.Y(212064437)
                composer.p(false)
                val density = composer.j(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                val rememberedMeasurer = composer.N()
                val measurer = (if (rememberedMeasurer === empty) ep.d_2.j(density, composer) else rememberedMeasurer)
                    as androidx.constraintlayout.compose.Measurer2
                val rememberedScope = composer.N()
                val constraintScope = (if (rememberedScope === empty) ep.d_2.w(composer) else rememberedScope) as androidx.constraintlayout.compose.ConstraintLayoutScope
                var rememberedRemeasure = composer.N()
                if (rememberedRemeasure === empty) {
                    rememberedRemeasure = androidx.compose.runtime.f_2.i(false)
                    composer.j0(rememberedRemeasure)
                }
                val remeasureRequested = rememberedRemeasure as androidx.compose.runtime.MutableState<Boolean>
                val rememberedConstraintSet = composer.N()
                val constraintSet = (if (rememberedConstraintSet === empty) {
                    ep.d_2.i(constraintScope, composer)
                } else {
                    rememberedConstraintSet
                }) as androidx.constraintlayout.compose.ConstraintSetForInlineDsl
                var rememberedContentTracker = composer.N()
                if (rememberedContentTracker === empty) {
                    rememberedContentTracker = androidx.compose.runtime.f_2.h(Unit, androidx.compose.runtime.neverEqualPolicy())
                    composer.j0(rememberedContentTracker)
                }
                val contentTracker = rememberedContentTracker as androidx.compose.runtime.MutableState<Unit>
                val policyInvalid = composer.h(measurer) or composer.d(257)
                var rememberedPolicy = composer.N()
                if (policyInvalid || rememberedPolicy === empty) {
                    val constraintPolicy = ab0.g_2(contentTracker, measurer, constraintSet, remeasureRequested, 9)
                    composer.j0(constraintPolicy)
                    rememberedPolicy = constraintPolicy
                }
                val measurePolicy = rememberedPolicy as i0_2
                var rememberedOnHelpersChanged = composer.N()
                if (rememberedOnHelpersChanged === empty) {
                    rememberedOnHelpersChanged = InfoPopupDialogScreenKtConstraintLayout3(remeasureRequested, constraintSet)
                    composer.j0(rememberedOnHelpersChanged)
                }
                val onHelpersChanged = rememberedOnHelpersChanged as () -> Unit
                val measurerChanged = composer.h(measurer)
                var rememberedSemantics = composer.N()
                if (measurerChanged || rememberedSemantics === empty) {
                    rememberedSemantics = InfoPopupDialogScreenKtConstraintLayout4(measurer)
                    composer.j0(rememberedSemantics)
                }
                // scope.d gets the handler as rendered, which is null when bit 2 of defaults is
                // set. The skipped branch passes secondArgument unchanged.
                restartSecondClick = onSecondClick
                androidx.compose.ui.layout.e_2.a(
                    backgroundModifier.semantics(properties = rememberedSemantics as androidx.compose.ui.semantics.SemanticsPropertyReceiver.() -> Unit),
                    o1.f_2.d(
                        1200550679,
                        InfoPopupDialogScreenKtConstraintLayout5(
                            contentTracker, constraintScope, onHelpersChanged, onSecondClick, title, description,
                            mainButtonText, onMainButtonClick
                        ),
                        composer
                    ),
                    measurePolicy, composer, 48
                )
                composer.p(false)
                composer.p(true)
                composer.p(true)
            } else {
                composer.T()
                restartSecondClick = secondArgument
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(ab0.f_2(
                    onMainButtonClick, restartSecondClick, title, description, mainButtonText, changed, defaults
                ))
            }
        }

        // Escapes bytes the way a C string literal would, using octal for non-printable values.
        @JvmStatic
        fun escapeBytes(bytes: zzlh): String {
            val builder = StringBuilder(bytes.f())
            for (index in 0 until bytes.f()) {
                val value = bytes.c(index)
                when (value.toInt()) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        // Only bytes 32 through 126 are copied as characters. The byte is signed,
                        // so values of 128 and up arrive negative and take the octal path below.
                        if (value >= 32 && value <= 126) {
                            builder.append(value.toInt().toChar())
                        } else {
                            // Always three octal digits from the low 8 bits: byte 0 gives "\000",
                            // 200 (held as -56) gives "\310", and 255 (held as -1) gives "\377".
                            // The first digit is masked with 3 because only two bits remain above
                            // the lower six.
                            builder.append('\\')
                            builder.append((((value.toInt() ushr 6) and 3) + 48).toChar())
                            builder.append((((value.toInt() ushr 3) and 7) + 48).toChar())
                            builder.append(((value.toInt() and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun PackageCard(
            modifier: Modifier,
            data: dw.j,
            onFocused: () -> Unit,
            onFocusChanged: (Any?) -> Unit,
            outerFocusRequester: androidx.compose.ui.focus.FocusRequester,
            onConnectClick: () -> Unit,
            onDetailsClick: () -> Unit,
            testTagPrefix: String,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(-887336740)
            var dirty: Int
            // Each parameter owns three bits starting at bit 1: modifier 1-3, data 4-6, onFocused
            // 7-9, onFocusChanged 10-12, outerFocusRequester 13-15, onConnectClick 16-18,
            // onDetailsClick 19-21, testTagPrefix 22-24. A slot that is already non-zero in
            // changed is taken as given and not compared again.
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(data)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(onFocused)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onFocusChanged)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(outerFocusRequester)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onConnectClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onDetailsClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.f(testTagPrefix)) 8388608 else 4194304)
            }
            // 0x492493 keeps bit 0 and the lowest bit of each of the eight slots. The result
            // equals 4793490 (0x492492) only when bit 0 is clear and every slot has its lowest bit
            // set.
            if (composer.Q(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val rememberedConnect = composer.N()
                val empty = androidx.compose.runtime.Composer.Empty
                val connectFocusRequester =
                    (if (rememberedConnect === empty) l8.i_2.s(composer) else rememberedConnect) as androidx.compose.ui.focus.FocusRequester
                val rememberedDetails = composer.N()
                val detailsFocusRequester =
                    (if (rememberedDetails === empty) l8.i_2.s(composer) else rememberedDetails) as androidx.compose.ui.focus.FocusRequester
                val cardModifier = z.g_2.j(r0_2.c(r0_2.k(modifier, aw.b_2.m), aw.b_2.n))
                // The focus handler is rebuilt when onFocusChanged left 2048 in bits 10-12, when
                // onFocused left 256 in bits 7-9, or when the slot holds Composer.Empty.
                val focusInvalid = (dirty and 0x1c00) == 2048 || (dirty and 0x380) == 256
                var rememberedFocusHandler = composer.N()
                if (focusInvalid || rememberedFocusHandler === empty) {
                    rememberedFocusHandler = ad0.a_2(3, onFocusChanged, onFocused)
                    composer.j0(rememberedFocusHandler)
                }
                // data, outerFocusRequester, onConnectClick, onDetailsClick and testTagPrefix keep
                // their bit positions, because PackageCardContent lists them in the same slots.
                // 0xd80 fills bits 7-8 and 10-11 for connectFocusRequester and
                // detailsFocusRequester. Bits 1-3 stay clear because the modifier passed is a new
                // one.
                PackageCardContent(
                    a2.c_2.g(cardModifier, rememberedFocusHandler as (Any?) -> Unit), data, connectFocusRequester,
                    detailsFocusRequester, outerFocusRequester, onConnectClick, onDetailsClick, testTagPrefix, composer,
                    (dirty and 0x1c00000) or ((dirty and 0x70) or 0xd80 or (0xe000 and dirty) or (0x70000 and dirty) or
                        (0x380000 and dirty))
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(aw.c_2(
                    modifier, data, onFocused, onFocusChanged, outerFocusRequester, onConnectClick, onDetailsClick,
                    testTagPrefix, changed
                ))
            }
        }

        @JvmStatic
        fun PackageBadge(badge: dw.b_2, composer: Composer, changed: Int) {
            composer.a0(-995765702)
            val dirty = changed or (if (composer.h(badge)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.Y(846870520)
                val popcornText = badge.a
                val resId = popcornText.B
                // A non-null resource id in B wins, and A is used only when B is null.
                val text = resId?.let { com.bumptech.glide.c_2.G(it.toInt(), composer) } ?: popcornText.A
                composer.p(false)
                val localStyle = composer.j(g0_2.a) as TextStyle
                val fontSize = TextSpacing.textSize10
                val lineHeight = TextSpacing.textSize14
                val style = TextStyle.a(localStyle, 0L, fontSize, androidx.compose.ui.text.font.FontWeight.W500, FontFamilies.montserratFamily, 0L, lineHeight, null, null, 16646105)
                val textColor = badge.b
                val background = badge.c
                val shape = aw.b_2.b
                g0_2.b(
                    text, f0.c_2.n(z.g_2.d(Modifier, background, shape, 4), 6f, 2f), textColor, 0L, null, 0L, null,
                    0L, 0, false, 0, 0, style, composer, 0, 0, 131064
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(al.a_2(badge, changed, 4))
            }
        }

        /**
         * The text comes from the resource id in B when present, otherwise from A. It is limited
         * by the 1, 2 and p3.j(3) arguments passed below.
         */
        @JvmStatic
        fun PackageFooterLabel(label: dw.g_2, composer: Composer, changed: Int) {
            composer.a0(1381879150)
            val dirty = changed or (if (composer.h(label)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                composer.Y(840971692)
                val popcornText = label.a
                val resId = popcornText.B
                val text = resId?.let { com.bumptech.glide.c_2.G(it.toInt(), composer) } ?: popcornText.A
                composer.p(false)
                val localStyle = composer.j(g0_2.a) as TextStyle
                val fontSize = TextSpacing.textSize10
                val lineHeight = TextSpacing.textSize14
                val style = TextStyle.a(localStyle, 0L, fontSize, androidx.compose.ui.text.font.FontWeight.W500, FontFamilies.montserratFamily, 0L, lineHeight, null, null, 16646105)
                val textColor = label.b
                g0_2.b(
                    text,
                    f0.c_2.n(z.g_2.d(r0_2.b(Modifier, 1.0f), label.c, aw.b_2.c, 4), zn.k_2.c, zn.k_2.b),
                    textColor, 0L, null, 0L, p3.j(3), 0L, 2, false, 1, 0, style, composer, 0, 24960, 109560
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(al.a_2(label, changed, 3))
            }
        }

        @JvmStatic
        fun PackageButton(
            text: String,
            focusRequester: androidx.compose.ui.focus.FocusRequester,
            focusProperties: (Any?) -> Unit,
            onClick: () -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(1447378950)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(text)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(focusRequester)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.h(focusProperties)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.h(onClick)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(modifier)) 16384 else 8192)
            }
            if (composer.Q(dirty and 1, (dirty and 0x2493) != 9362)) {
                val buttonModifier = r0_2.c(r0_2.b(modifier, 1.0f), aw.b_2.l)
                val contentPadding = f0.c_2.a(3f)
                val textStyle = pj.m_2.x(0, composer)
                // Flags are moved to the slots of sn.n_2.n, whose parameters run buttonModifier,
                // text, textStyle, contentPadding, focusRequester, focusProperties, onClick. text
                // moves from bits 1-3 to 4-6 (shl 3). focusRequester, focusProperties and onClick
                // move from bits 4-12 to 13-21 (shl 9). 0xc00 fills the contentPadding slot, and
                // the buttonModifier and textStyle slots stay 0.
                val shifted = dirty shl 9
                sn.n_2.n(
                    buttonModifier, text, textStyle, contentPadding, focusRequester, focusProperties, onClick, composer,
                    ((dirty shl 3) and 0x70) or 0xc00 or (0xe000 and shifted) or (0x70000 and shifted) or
                        (shifted and 0x380000),
                    0
                )
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(ab0.f_2(text, focusRequester, focusProperties, onClick, modifier, changed))
            }
        }

        @JvmStatic
        fun PackageCardContent(
            modifier: Modifier,
            data: dw.j,
            connectFocusRequester: androidx.compose.ui.focus.FocusRequester,
            detailsFocusRequester: androidx.compose.ui.focus.FocusRequester,
            outerFocusRequester: androidx.compose.ui.focus.FocusRequester,
            onConnectClick: () -> Unit,
            onDetailsClick: () -> Unit,
            testTagPrefix: String,
            composer: Composer,
            changed: Int
        ) {
            composer.a0(-86182114)
            var dirty: Int
            if ((changed and 6) == 0) {
                dirty = (if (composer.f(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.f(data)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.f(connectFocusRequester)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.f(detailsFocusRequester)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.f(outerFocusRequester)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onConnectClick)) 131072 else 65536)
            }
            if ((0x180000 and changed) == 0) {
                dirty = dirty or (if (composer.h(onDetailsClick)) 1048576 else 524288)
            }
            if ((0xc00000 and changed) == 0) {
                dirty = dirty or (if (composer.f(testTagPrefix)) 8388608 else 4194304)
            }
            if (composer.Q(dirty and 1, (0x492493 and dirty) != 4793490)) {
                val clippedModifier = r0_2.b(modifier, 1.0f).clip(aw.b_2.C)
                val isSelected = data.g
                // data.l takes precedence over data.g: a card with both set gets the a50.c_2(8)
                // decoration, and one with neither gets the plain ao.a_2.p background.
                val decoratedModifier = if (data.l) {
                    z1.d_2.d(clippedModifier, a50.c_2(8))
                } else if (isSelected) {
                    z1.d_2.e(clippedModifier, a50.c_2(7))
                } else {
                    z.g_2.e(clippedModifier, ao.a_2.p, RectangleShape)
                }
                val padding = aw.b_2.h
                val paddedModifier = f0.c_2.p(decoratedModifier, padding, padding, padding, 12f)
                val measurePolicy = f0.q_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, paddedModifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                PackageHeader(data.a, data.b, data.c, data.d, data.h, data.i, composer, 0)
                val spacing = zn.k_2.g
                val emptyModifier = Modifier
                f0.c_2.c(composer, r0_2.c(emptyModifier, spacing))
                composer.Y(-1916266547)
                val benefits = data.e.iterator()
                while (benefits.hasNext()) {
                    BenefitRow(benefits.next() as String, composer, 0)
                }
                composer.p(false)
                f0.c_2.c(composer, ep.d_2.G(emptyModifier))
                val connectText = data.f
                val emptySlot = androidx.compose.runtime.Composer.Empty
                // The connect button is emitted only when data.f is non-null; the details button
                // is always emitted.
                if (connectText == null) {
                    composer.Y(725462646)
                    composer.p(false)
                } else {
                    composer.Y(725462647)
                    val buttonText = data.f
                    val connectTag = testTagOrEmpty(testTagPrefix, "Connect")
                    // The connect focus properties are rebuilt when detailsFocusRequester (2048 in
                    // bits 10-12) or outerFocusRequester (16384 in bits 13-15) changed, since
                    // aw.d_2 is built from both.
                    val connectInvalid = (dirty and 0x1c00) == 2048 || (dirty and 0xe000) == 16384
                    var rememberedConnectProperties = composer.N()
                    if (connectInvalid || rememberedConnectProperties === emptySlot) {
                        rememberedConnectProperties = aw.d_2(detailsFocusRequester, outerFocusRequester, 0)
                        composer.j0(rememberedConnectProperties)
                    }
                    val connectProperties = rememberedConnectProperties as (Any?) -> Unit
                    // connectFocusRequester moves from bits 7-9 to PackageButton's bits 4-6 (shr
                    // 3), and onConnectClick moves from 16-18 to 10-12 (shr 6). The text,
                    // focusProperties and modifier slots stay 0.
                    PackageButton(
                        buttonText, connectFocusRequester, connectProperties, onConnectClick, connectTag, composer,
                        ((dirty shr 3) and 0x70) or ((dirty shr 6) and 0x1c00)
                    )
                    composer.p(false)
                }
                f0.c_2.c(composer, r0_2.c(emptyModifier, zn.k_2.b))
                val detailsText = com.bumptech.glide.c_2.G(R.string.subscription_list_package_details_button, composer)
                val detailsTag = testTagOrEmpty(testTagPrefix, "Details")
                // The details properties also depend on data, so composer.f(data) runs here on
                // every pass. Boolean `or` does not short-circuit, so all three checks are
                // evaluated.
                val detailsInvalid = ((dirty and 0x380) == 256) or composer.f(data) or ((dirty and 0xe000) == 16384)
                var rememberedDetailsProperties = composer.N()
                if (detailsInvalid || rememberedDetailsProperties === emptySlot) {
                    rememberedDetailsProperties = aw.e_2(data, connectFocusRequester, outerFocusRequester, 0)
                    composer.j0(rememberedDetailsProperties)
                }
                // detailsFocusRequester moves from bits 10-12 to 4-6 (shr 6), and onDetailsClick
                // moves from 19-21 to 10-12 (shr 9).
                PackageButton(
                    detailsText, detailsFocusRequester, rememberedDetailsProperties as (Any?) -> Unit, onDetailsClick,
                    detailsTag, composer, ((dirty shr 6) and 0x70) or ((dirty shr 9) and 0x1c00)
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(aw.c_2(
                    modifier, data, connectFocusRequester, detailsFocusRequester, outerFocusRequester, onConnectClick,
                    onDetailsClick, testTagPrefix, changed
                ))
            }
        }

        @JvmStatic
        fun BenefitRow(text: String, composer: Composer, changed: Int) {
            composer.a0(767952724)
            val dirty = changed or (if (composer.f(text)) 4 else 2)
            if (composer.Q(dirty and 1, (dirty and 3) != 2)) {
                val horizontalPadding = zn.k_2.c
                val verticalPadding = zn.k_2.b
                val emptyModifier = Modifier
                val rowModifier = r0_2.b(f0.c_2.n(emptyModifier, horizontalPadding, verticalPadding), 1.0f)
                val verticalAlignment = androidx.compose.ui.Alignment.Bottom
                val measurePolicy = l0_2.a(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48)
                val keyHash = composer.T
                val compoundKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                val localMap = composer.l()
                val materialized = androidx.compose.ui.b_2.c(composer, rowModifier)
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, measurePolicy, androidx.compose.ui.node.d_2.e)
                e1.n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(compoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                e1.n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
                val arrow = android.support.v4.media.session.b_2.L(R.drawable.ic_package_benefit_arrow, composer, 0)
                val tint = ao.a_2.i
                b1.k_2.a(arrow, r0_2.h(emptyModifier, 16f), tint, composer, 440)
                f0.c_2.c(composer, r0_2.k(emptyModifier, horizontalPadding))
                val localStyle = composer.j(g0_2.a) as TextStyle
                val fontSize = TextSpacing.textSize12
                val lineHeight = TextSpacing.textSize16
                g0_2.b(
                    text, null, tint, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    TextStyle.a(localStyle, 0L, fontSize, androidx.compose.ui.text.font.FontWeight.W500, FontFamilies.montserratFamily, 0L, lineHeight, null, null, 16646105),
                    composer, dirty and 0xe, 0, 131066
                )
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(aw.f_2(text, changed, 0))
            }
        }

        /**
         * label picks the extra element. A dw.b_2 is drawn as a badge beside the title. A dw.g_2
         * becomes a footer label only when its text is not blank. Any other value draws neither.
         */
        @JvmStatic
        fun PackageHeader(
            title: String,
            price: String,
            priceCaption: String,
            properties: ArrayList<dw.i_2>,
            pricePrefixRes: Int?,
            label: dw.h_2?,
            composer: Composer,
            changed: Int
        ) {
            val startAlignment = androidx.compose.ui.Alignment.Start
            composer.a0(-36678149)
            // Slots: title 1-3, price 4-6, priceCaption 7-9, properties 10-12, pricePrefixRes
            // 13-15, label 16-18. 0x12493 against 74898 (0x12492) checks all six.
            val dirty = changed or (if (composer.f(title)) 4 else 2) or (if (composer.f(price)) 32 else 16) or
                (if (composer.f(priceCaption)) 256 else 128) or (if (composer.h(properties)) 2048 else 1024) or
                (if (composer.f(pricePrefixRes)) 16384 else 8192) or (if (composer.f(label)) 131072 else 65536)
            if (composer.Q(dirty and 1, (0x12493 and dirty) != 74898)) {
                val isFooterLabel = label is dw.g_2
                var shownFooterLabel: dw.g_2? = null
                val footerLabel = if (isFooterLabel) label as dw.g_2 else null
                val emptyModifier = Modifier
                val headerModifier = z.g_2.e(r0_2.b(emptyModifier, 1.0f), ao.a_2.f, aw.b_2.a)
                val topArrangement = androidx.compose.foundation.layout.Arrangement.Top
                val headerPolicy = f0.q_2.a(topArrangement, startAlignment, composer, 0)
                val headerKeyHash = composer.T
                val headerLocalMap = composer.l()
                val headerMaterialized = androidx.compose.ui.b_2.c(composer, headerModifier)
                val headerCompoundKeyHash = (headerKeyHash xor (headerKeyHash ushr 32)).toInt()
                val factory = androidx.compose.ui.node.d_2.b
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.d_2.e
                e1.n_2.v(composer, headerPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.d_2.d
                e1.n_2.v(composer, headerLocalMap, setLocals)
                val setCompoundKeyHash = androidx.compose.ui.node.d_2.f
                if (composer.S) {
                    composer.b(headerCompoundKeyHash, setCompoundKeyHash)
                }
                val applyDeferred = androidx.compose.ui.node.d_2.g
                e1.n_2.s(composer, applyDeferred)
                val setModifier = androidx.compose.ui.node.d_2.c
                e1.n_2.v(composer, headerMaterialized, setModifier)
                val minHeightModifier = r0_2.d(emptyModifier, aw.b_2.i, Float.NaN)
                val padding = aw.b_2.j
                val contentModifier = f0.c_2.p(minHeightModifier, padding, padding, padding, aw.b_2.k)
                val contentPolicy = f0.q_2.a(topArrangement, startAlignment, composer, 0)
                val contentKeyHash = composer.T
                val contentCompoundKeyHash = (contentKeyHash xor (contentKeyHash ushr 32)).toInt()
                val contentLocalMap = composer.l()
                val contentMaterialized = androidx.compose.ui.b_2.c(composer, contentModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, contentPolicy, setMeasurePolicy)
                e1.n_2.v(composer, contentLocalMap, setLocals)
                if (composer.S) {
                    composer.b(contentCompoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, applyDeferred)
                e1.n_2.v(composer, contentMaterialized, setModifier)
                val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                val startArrangement = androidx.compose.foundation.layout.Arrangement.Start
                val titleRowPolicy = l0_2.a(startArrangement, centerVertically, composer, 48)
                val titleRowKeyHash = composer.T
                val titleRowCompoundKeyHash = (titleRowKeyHash xor (titleRowKeyHash ushr 32)).toInt()
                val titleRowLocalMap = composer.l()
                val titleRowMaterialized = androidx.compose.ui.b_2.c(composer, emptyModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, titleRowPolicy, setMeasurePolicy)
                e1.n_2.v(composer, titleRowLocalMap, setLocals)
                if (composer.S) {
                    composer.b(titleRowCompoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, applyDeferred)
                e1.n_2.v(composer, titleRowMaterialized, setModifier)
                val titleStyle = pj.m_2.t(0, composer)
                val textColor = ao.a_2.n
                g0_2.b(
                    title, ep.d_2.F(f0.o0_2.a, emptyModifier, 1.0f), textColor, 0L, null, 0L, null, 0L, 2, false, 1,
                    0, titleStyle, composer, dirty and 0xe, 24960, 110584
                )
                val badge: dw.b_2?
                if (label is dw.b_2) {
                    badge = label
                } else {
                    badge = null
                }
                if (badge == null) {
                    composer.Y(285720681)
                    composer.p(false)
                } else {
                    composer.Y(285720682)
                    PackageBadge(badge, composer, 0)
                    composer.p(false)
                }
                composer.p(true)
                f0.c_2.c(composer, r0_2.c(emptyModifier, 6f))
                val alignBottom = androidx.compose.ui.Alignment.Bottom
                val priceRowPolicy = l0_2.a(startArrangement, alignBottom, composer, 0)
                val priceRowKeyHash = composer.T
                val priceRowCompoundKeyHash = (priceRowKeyHash xor (priceRowKeyHash ushr 32)).toInt()
                val priceRowLocalMap = composer.l()
                val priceRowMaterialized = androidx.compose.ui.b_2.c(composer, emptyModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, priceRowPolicy, setMeasurePolicy)
                e1.n_2.v(composer, priceRowLocalMap, setLocals)
                if (composer.S) {
                    composer.b(priceRowCompoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, applyDeferred)
                e1.n_2.v(composer, priceRowMaterialized, setModifier)
                // Without pricePrefixRes no prefix text is drawn, and the price starts the row.
                if (pricePrefixRes == null) {
                    composer.Y(-1656155257)
                    composer.p(false)
                } else {
                    composer.Y(-1656155256)
                    val prefix = com.bumptech.glide.c_2.G(pricePrefixRes, composer)
                    val prefixStyle = pj.m_2.s(composer)
                    val baseline = androidx.compose.ui.layout.FirstBaseline
                    g0_2.b(
                        prefix, f0.c_2.q(x0_2(baseline), 0.0f, 0.0f, zn.k_2.b, 0.0f, 11), textColor, 0L, null, 0L,
                        null, 0L, 0, false, 0, 0, prefixStyle, composer, 0, 0, 131064
                    )
                    composer.p(false)
                }
                val priceBaseStyle = pj.m_2.o(composer)
                val priceFontSize = TextSpacing.textSize32
                val priceLineHeight = TextSpacing.textSize36
                val priceStyle = TextStyle.a(
                    priceBaseStyle, 0L, priceFontSize, androidx.compose.ui.text.font.FontWeight.W600, null, 0L, priceLineHeight, null, null, 16646137
                )
                val baseline = androidx.compose.ui.layout.FirstBaseline
                g0_2.b(
                    price, x0_2(baseline), textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, priceStyle, composer,
                    (dirty shr 3) and 0xe, 0, 131064
                )
                val captionStyle = pj.m_2.w(composer)
                g0_2.b(
                    priceCaption, f0.c_2.q(x0_2(baseline), zn.k_2.b, 0.0f, 0.0f, 0.0f, 14), textColor, 0L, null, 0L,
                    null, 0L, 0, false, 0, 0, captionStyle, composer, (dirty shr 6) and 0xe, 0, 131064
                )
                composer.p(true)
                f0.c_2.c(composer, r0_2.c(emptyModifier, zn.k_2.f))
                val propertiesModifier = r0_2.b(emptyModifier, 1.0f)
                val propertiesPolicy = l0_2.a(f0.h_2.d, alignBottom, composer, 6)
                val propertiesKeyHash = composer.T
                val propertiesCompoundKeyHash = (propertiesKeyHash xor (propertiesKeyHash ushr 32)).toInt()
                val propertiesLocalMap = composer.l()
                val propertiesMaterialized = androidx.compose.ui.b_2.c(composer, propertiesModifier)
                composer.c0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.m0()
                }
                e1.n_2.v(composer, propertiesPolicy, setMeasurePolicy)
                e1.n_2.v(composer, propertiesLocalMap, setLocals)
                if (composer.S) {
                    composer.b(propertiesCompoundKeyHash, setCompoundKeyHash)
                }
                e1.n_2.s(composer, applyDeferred)
                e1.n_2.v(composer, propertiesMaterialized, setModifier)
                composer.Y(1739894438)
                for (property in properties) {
                    // Properties without a value are skipped.
                    if (!property.b.isBlank()) {
                        composer.Y(-224964380)
                        val itemModifier = r0_2.n(emptyModifier)
                        val itemPolicy = f0.q_2.a(androidx.compose.foundation.layout.Arrangement.Top, startAlignment, composer, 0)
                        val itemKeyHash = composer.T
                        val itemCompoundKeyHash = (itemKeyHash xor (itemKeyHash ushr 32)).toInt()
                        val itemLocalMap = composer.l()
                        val itemMaterialized = androidx.compose.ui.b_2.c(composer, itemModifier)
                        val itemFactory = androidx.compose.ui.node.d_2.b
                        composer.c0()
                        if (composer.S) {
                            composer.k(itemFactory)
                        } else {
                            composer.m0()
                        }
                        e1.n_2.v(composer, itemPolicy, androidx.compose.ui.node.d_2.e)
                        e1.n_2.v(composer, itemLocalMap, androidx.compose.ui.node.d_2.d)
                        val itemSetCompoundKeyHash = androidx.compose.ui.node.d_2.f
                        if (composer.S) {
                            composer.b(itemCompoundKeyHash, itemSetCompoundKeyHash)
                        }
                        e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                        e1.n_2.v(composer, itemMaterialized, androidx.compose.ui.node.d_2.c)
                        val propertyName = com.bumptech.glide.c_2.G(property.a, composer)
                        val nameStyle = pj.m_2.v(composer)
                        g0_2.b(
                            propertyName, null, ao.a_2.j, 0L, null, 0L, null, 0L, 0, false, 1, 0, nameStyle, composer,
                            0, 27648, 106490
                        )
                        val propertyValue = property.b
                        val valueStyle = pj.m_2.l(composer)
                        g0_2.b(
                            propertyValue, null, ao.a_2.n, 0L, null, 0L, null, 0L, 0, false, 1, 0, valueStyle,
                            composer, 0, 27648, 106490
                        )
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.Y(-224151374)
                        composer.p(false)
                    }
                }
                composer.p(false)
                composer.p(true)
                composer.p(true)
                if (footerLabel == null) {
                    composer.Y(-587846838)
                } else {
                    composer.Y(-587846837)
                    composer.Y(258132375)
                    val popcornText = footerLabel.a
                    val resId = popcornText.B
                    val footerText = resId?.let { com.bumptech.glide.c_2.G(it.toInt(), composer) } ?: popcornText.A
                    composer.p(false)
                    // A blank resolved text hides the footer even though label is a dw.g_2.
                    if (!footerText.isBlank()) {
                        shownFooterLabel = footerLabel
                    }
                }
                composer.p(false)
                if (shownFooterLabel == null) {
                    composer.Y(-587763479)
                } else {
                    composer.Y(-587763478)
                    PackageFooterLabel(shownFooterLabel, composer, 0)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.T()
            }
            val scope = composer.r()
            if (scope != null) {
                scope.updateScope(aw.g_2(title, price, priceCaption, properties, pricePrefixRes, label, changed, 0))
            }
        }

        /**
         * A given transform wins, even for null. A null element goes through append(CharSequence),
         * which writes "null" under Appendable's contract. A Char is appended as a single
         * character, and anything else is appended through toString().
         */
        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            if (transform != null) {
                appendable.append(transform(element))
                return
            }
            if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
                return
            }
            if (element is Char) {
                appendable.append(element)
                return
            }
            appendable.append(element.toString())
        }

        /**
         * Unwraps single-member composites and merges nested composites that share the parent's
         * operator, recursively. An ai.k_2, and a composite with no composite member, come back as
         * the same object. Example: AND(a, AND(b, c)) gives AND(a, b, c), while OR(a, AND(b, c))
         * keeps its shape.
         */
        @JvmStatic
        fun applyAssociation(filter: ai.l_2): ai.l_2 {
            assertFieldFilterOrCompositeFilter(filter)
            if (filter is ai.k_2) {
                return filter
            }
            var composite = filter as ai.e_2
            val filters = composite.a
            val operator = composite.b
            val subfilters = Collections.unmodifiableList(filters)
            // A one-member composite is replaced by its associated member whatever the operator,
            // so OR(AND(a, b)) gives AND(a, b).
            if (subfilters.size == 1) {
                return applyAssociation(subfilters[0] as ai.l_2)
            }
            // The loop only looks for the first composite member. Once one is found, every member
            // is associated and flattened and the loop ends.
            for (subfilter in composite.a) {
                if (subfilter !is ai.e_2) {
                    continue
                }
                val associated = ArrayList<ai.l_2>()
                for (item in subfilters) {
                    associated.add(applyAssociation(item as ai.l_2))
                }
                // Nested composites with the same operator are merged into this one.
                val flattened = ArrayList<ai.l_2>()
                for (item in associated) {
                    if (item is ai.k_2) {
                        flattened.add(item)
                        continue
                    }
                    if (item is ai.e_2) {
                        if (item.b.equals(operator)) {
                            flattened.addAll(Collections.unmodifiableList(item.a) as List<ai.l_2>)
                            continue
                        }
                        flattened.add(item)
                    }
                }
                // An empty nested composite with the same operator adds no members, so AND(a,
                // AND()) comes back as a alone.
                if (flattened.size == 1) {
                    return flattened[0]
                }
                composite = ai.e_2(flattened, operator)
                break
            }
            return composite
        }

        /**
         * Distributes one field filter over a composite. For a conjunction, the field is appended
         * as the last member: a with AND(b, c) gives AND(b, c, a). Otherwise each member is
         * combined with the field through the two-filter overload, and the results are always
         * joined by OR: a with OR(b, c) gives OR(AND(a, b), AND(a, c)).
         */
        @JvmStatic
        fun applyDistribution(fieldFilter: ai.k_2, compositeFilter: ai.e_2): ai.e_2 {
            val isConjunction = compositeFilter.e()
            val filters = compositeFilter.a
            if (isConjunction) {
                val single = Collections.singletonList(fieldFilter)
                // The member list is copied into a new ArrayList, so compositeFilter keeps its own
                // members.
                val combined = ArrayList<ai.l_2>(filters as Collection<ai.l_2>)
                combined.addAll(single)
                return ai.e_2(combined, compositeFilter.b)
            }
            val distributed = ArrayList<ai.l_2>()
            for (subfilter in Collections.unmodifiableList(filters)) {
                distributed.add(applyDistribution(fieldFilter, subfilter as ai.l_2))
            }
            return ai.e_2(distributed, CompositeFilterOperator.OR)
        }

        /**
         * Combines two filters into the shape isDisjunctiveNormalForm accepts, then flattens the
         * result with applyAssociation. Both arguments must pass
         * assertFieldFilterOrCompositeFilter. Example: OR(a, b) with AND(c, d) gives OR(AND(c, d,
         * a), AND(c, d, b)).
         */
        @JvmStatic
        fun applyDistribution(lhs: ai.l_2, rhs: ai.l_2): ai.l_2 {
            assertFieldFilterOrCompositeFilter(lhs)
            assertFieldFilterOrCompositeFilter(rhs)
            val lhsIsField = lhs is ai.k_2
            val result: ai.e_2
            // Two ai.k_2 values become a two-member AND, keeping lhs before rhs.
            if (lhsIsField && rhs is ai.k_2) {
                val left = lhs as ai.k_2
                result = ai.e_2(Arrays.asList<ai.l_2>(left, rhs), CompositeFilterOperator.AND)
            } else if (lhsIsField && rhs is ai.e_2) {
                result = applyDistribution(lhs as ai.k_2, rhs)
            } else if (lhs is ai.e_2 && rhs is ai.k_2) {
                result = applyDistribution(rhs, lhs)
            } else {
                var first = lhs as ai.e_2
                val second = rhs as ai.e_2
                val firstFilters = first.a
                val operator = first.b
                oj.u_2.h(
                    !Collections.unmodifiableList(firstFilters).isEmpty() &&
                        !Collections.unmodifiableList(second.a).isEmpty(),
                    "Found an empty composite filter"
                )
                // Two conjunctions are concatenated under first's operator, with first's members
                // before second's: AND(a, b) with AND(c, d) gives AND(a, b, c, d).
                if (first.e() && second.e()) {
                    val secondFilters = Collections.unmodifiableList(second.a)
                    val combined = ArrayList<ai.l_2>(first.a as Collection<ai.l_2>)
                    combined.addAll(secondFilters as List<ai.l_2>)
                    result = ai.e_2(combined, operator)
                } else {
                    // The disjunction is distributed over the other composite.
                    val or = CompositeFilterOperator.OR
                    // When first's operator is OR, first is split and each of its members is
                    // distributed over second. Otherwise second is taken as the disjunction and
                    // distributed over first. When both are OR, first is the one split: OR(a, b)
                    // with OR(c, d) ends as OR(AND(a, c), AND(a, d), AND(b, c), AND(b, d)).
                    val disjunction = if (operator == or) first else second
                    if (operator == or) {
                        first = second
                    }
                    val distributed = ArrayList<ai.l_2>()
                    for (subfilter in Collections.unmodifiableList(disjunction.a)) {
                        distributed.add(applyDistribution(subfilter as ai.l_2, first))
                    }
                    result = ai.e_2(distributed, or)
                }
            }
            // The OR branch above produces nested ORs whenever both sides are disjunctions; this
            // association step merges them into one level.
            return applyAssociation(result)
        }
*/
// Piece: helpers that no line of the tree calls; they wait in src/pending/java.
/*
        @JvmStatic
        fun assertFieldFilterOrCompositeFilter(filter: ai.l_2) {
            oj.u_2.h(
                filter is ai.k_2 || filter is ai.e_2,
                "Only field filters and composite filters are accepted."
            )
        }

        // Notifies the pooling container listeners of the view and all its descendants, last added first.
        @JvmStatic
        fun callPoolingContainerOnRelease(view: View) {
            view.callPoolingContainerOnRelease()
        }

        /**
         * Without a cause, an exception from close propagates. With a cause, a close failure is
         * added to it as suppressed and not rethrown, so the caller's original exception is what
         * surfaces. A null resource does nothing.
         */
        @JvmStatic
        fun closeFinally(resource: androidx.sqlite.SQLiteStatement?, cause: Throwable?) {
            if (resource != null) {
                if (cause == null) {
                    resource.close()
                    return
                }
                try {
                    resource.close()
                } catch (closeException: Throwable) {
                    cause.addSuppressed(closeException)
                }
            }
        }
*/
