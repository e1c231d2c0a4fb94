/*
 * Packs many unrelated three-argument callbacks into one Function3 class. The kind given at
 * construction picks a branch of invoke, and target is the single captured value that branch casts
 * and uses. The branches cover forwarding a value or a Throwable, releasing coroutine sync
 * primitives, a text-selection update, composable modifier factories, a measure block, and row
 * content for card and web-QR payment items. Kind 2 is the only branch that builds another
 * instance of this class: it remembers a kind-3 instance whose target is the size holder that kind
 * 2 keeps current. Each branch casts its inputs unchecked and ignores arguments it does not use,
 * so callers must pair kind with matching argument types.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.dispatch4

import androidx.compose.foundation.text.HandleState
import androidx.compose.ui.unit.LayoutDirection
import app.callbacks.PositionedCallback
import app.errors.ThrowableHandler
import app.payment.icon.PaymentMethodIcons
import app.theme.AppTypography
import app.theme.FontFamilies
import app.theme.TextSpacing
import com.selletix.presentation.tv.payment.api.methods.model.PaymentMethodIconTypeUi
import ui.payment.model.CardItem
import ui.payment.model.WebQrItem

/**
 * target is stored untyped and cast separately in each branch. Kind values outside 0 to 10 fall
 * through to the WebQrItem branch, so a mismatched kind shows up as a ClassCastException when
 * invoke runs, not at construction.
 */
class SecurityModeRowCreator(
    val target: Any?,
    val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Covers the casts to generic Function types at the remember sites, which cannot be checked at
     * run time because of type erasure.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        // Composer.Empty is the sentinel that rememberedValue returns for a slot never written.
        // Every remember block below compares against it by identity to detect first-time
        // creation.
        val empty = androidx.compose.runtime.Composer.Empty
        val baseModifier = androidx.compose.ui.Modifier
        return when (kind) {
            0 -> {
                // Kind 0 passes the c field of the second argument to B.d on the target, together
                // with the constant w0.o_2.d. The first and third arguments are ignored.
                val state = target as m0.n0_2
                val newValue = second as p2.o_2
                state.B.d(newValue.c, w0.o_2.d)
                Unit
            }
            1 -> {
                // Kind 1 ignores the second and third arguments. A null or non-Throwable first
                // argument fails the cast before the handler runs.
                val handler = target as ThrowableHandler
                val throwable = first as Throwable
                handler.invoke(throwable)
                Unit
            }
            2 -> {
                val style = target as e3.m0_2
                val composer = second as androidx.compose.runtime.Composer
                // rememberedValue reads slots by position, so the four remembers below must run in
                // the same order on every recomposition. This group must be closed by
                // endReplaceGroup before the branch returns.
                composer.startReplaceGroup(1582736677)

                val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
                val fontResolver = composer.consume(androidx.compose.ui.platform.LocalFontFamilyResolver) as androidx.compose.ui.text.font.FontFamily.Resolver
                val layoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as LayoutDirection

                // style resolved for the current layout direction
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                var resolvedStyle = composer.rememberedValue()
                if (styleChanged || resolvedStyle === empty) {
                    resolvedStyle = e3.c0.h(style, layoutDirection)
                    composer.updateRememberedValue(resolvedStyle)
                }
                val directionalStyle = resolvedStyle as e3.m0_2

                // typeface state resolved from the span style's font settings
                val fontChanged = composer.changed(fontResolver) or composer.changed(directionalStyle)
                // The resolver's b receives the span style's f, its c (or i3.r_2.I when null), and
                // d?.a and e?.a (defaulting to 0 and 65535 when absent). The result is cast to a
                // state object whose value is read below.
                var typeface = composer.rememberedValue()
                if (fontChanged || typeface === empty) {
                    val spanStyle = directionalStyle.a
                    typeface = (fontResolver as i3.i_2).b(
                        spanStyle.f,
                        spanStyle.c ?: i3.r_2.I,
                        spanStyle.d?.a ?: 0,
                        spanStyle.e?.a ?: 65535
                    )
                    composer.updateRememberedValue(typeface)
                }
                val typefaceState = typeface as e1.u1_2

                var remembered = composer.rememberedValue()
                // Initialized only on first composition. Later input changes are handled by the
                // comparison below, which mutates this same holder in place instead of replacing
                // it.
                if (remembered === empty) {
                    val value = typefaceState.getValue()
                    val created = m0.y0()
                    remembered = created
                    created.a = layoutDirection
                    created.b = density
                    created.c = fontResolver
                    created.d = style
                    created.e = value
                    created.f = m0.t0_2.b(style, density, fontResolver)
                    composer.updateRememberedValue(remembered)
                }
                val holder = remembered as m0.y0

                // recompute the minimum size whenever any input differs
                val value = typefaceState.getValue()
                // A mismatch in any one of the five stored inputs rewrites all of them and
                // recomputes f. After this block, f therefore always matches the stored inputs.
                if (layoutDirection != holder.a || density != holder.b || fontResolver != holder.c
                    || directionalStyle != holder.d || value != holder.e
                ) {
                    holder.a = layoutDirection
                    holder.b = density
                    holder.c = fontResolver
                    holder.d = directionalStyle
                    holder.e = value
                    holder.f = m0.t0_2.b(directionalStyle, density, fontResolver)
                }

                // The holder is mutated in place, so after the first pass changedInstance reports
                // false. The remembered kind-3 block keeps pointing at the same holder and reads
                // the updated f when measuring.
                val holderChanged = composer.changedInstance(holder)
                var measure = composer.rememberedValue()
                if (holderChanged || measure === empty) {
                    measure = SecurityModeRowCreator(holder, 3)
                    composer.updateRememberedValue(measure)
                }

                // t2.r_2.i receives the kind-3 instance, which is invoked with scope, measurable
                // and constraints as its three arguments. Its return value is this branch's
                // result.
                val result = t2.r_2.i(measure as Function3<Any?, Any?, Any?, Any?>)
                composer.endReplaceGroup()
                result
            }
            3 -> {
                val holder = target as m0.y0
                val scope = first as androidx.compose.ui.layout.MeasureScope
                val measurable = second as androidx.compose.ui.layout.Measurable
                val constraints = third as r3.a_2
                // holder.f is read at measure time, not when this block was created, so updates
                // made by kind 2 take effect without rebuilding it. Width sits in the upper 32
                // bits and height in the lower: for f = (120L shl 32) or 40L, the width term is
                // 120 and the height term is 40.
                val minSize = holder.f
                val minWidth = r3.a_2.j(constraints.a)
                // packed width and height of the minimum size, coerced into the constraints
                val placeable = measurable.B(
                    r3.a_2.a(
                        constraints.a,
                        pt0.d_2.h((minSize shr 32).toInt(), minWidth, r3.a_2.h(constraints.a)),
                        0,
                        pt0.d_2.h((minSize and 0xffffffffL).toInt(), r3.a_2.i(constraints.a), r3.a_2.g(constraints.a)),
                        0,
                        10
                    )
                )
                // The placeable's A and B, plus an f0.w_2 wrapper around the placeable, go to
                // s20.d_2.i. The value of that call is what invoke returns for kind 3.
                s20.d_2.i(scope, placeable.A, placeable.B, f0.w_2(placeable, 5))
            }
            4 -> {
                val mutex = target as kotlinx.coroutines.sync.a_2
                kotlinx.coroutines.sync.a_2.I.set(mutex, null)
                mutex.f(null)
                Unit
            }
            5 -> {
                // Kind 5 ignores its arguments, calls d on the captured semaphore and returns
                // Unit.
                val semaphore = target as kotlinx.coroutines.sync.b_2
                semaphore.d()
                Unit
            }
            6 -> {
                val textState = target as u0.e_2
                // When isOriginal is false, both offsets pass through W.d before any check. The
                // comparison, the bounds test and the new selection all use the converted values.
                var start = first as Int
                var end = second as Int
                val isOriginal = third as Boolean
                if (!isOriginal) {
                    start = textState.W.d(start)
                }
                if (!isOriginal) {
                    end = textState.W.d(end)
                }
                val changed: Boolean
                // If U is false, nothing happens and false is returned. Otherwise S.b holds the
                // current selection packed with start in the upper 32 bits and end in the lower. A
                // request equal to it returns false without touching the manager.
                if (textState.U) {
                    val selection = textState.S.b
                    androidx.compose.ui.text.TextRange.c
                    if (start != (selection shr 32).toInt() || end != (selection and 0xffffffffL).toInt()) {
                        // Both offsets must lie between 0 and the text length inclusive. With text
                        // "hello" (length 5), start 2 and end 5 passes. Start 2 and end 7 fails:
                        // the manager is reset with w(false) and HandleState.None, and false is
                        // returned.
                        if (Math.min(start, end) >= 0 && Math.max(start, end) <= textState.S.a.B.length) {
                            // Only a non-empty range from converted offsets calls X.j(true). A
                            // collapsed range, or any call with isOriginal true, resets the
                            // manager the same way as the out-of-bounds path.
                            if (!isOriginal && start != end) {
                                textState.X.j(true)
                            } else {
                                val manager = textState.X
                                manager.w(false)
                                manager.t(HandleState.None)
                            }
                            // The new value keeps the current text and passes null as the
                            // composition, so any composing region is dropped. The change is
                            // reported through onValueChange rather than by writing S, and true is
                            // returned.
                            val onValueChange = textState.T.v
                            val text = textState.S.a
                            val range = e3.c0.b(start, end)
                            onValueChange.invoke(androidx.compose.ui.text.input.TextFieldValue(text, range, null))
                            changed = true
                        } else {
                            val manager = textState.X
                            manager.w(false)
                            manager.t(HandleState.None)
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } else {
                    changed = false
                }
                changed
            }
            7 -> {
                // Kind 7 is a composable modifier factory: first is the incoming modifier and
                // second the composer. Its three remembers must keep this order across
                // recompositions.
                val manager = target as androidx.compose.foundation.text.selection.f_2
                val modifier = first as androidx.compose.ui.Modifier
                val composer = second as androidx.compose.runtime.Composer
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density

                var sizeState = composer.rememberedValue()
                if (sizeState === empty) {
                    // Created once with r3.l_2(0L) as the initial value and never re-keyed. The
                    // same MutableState instance is shared by the position provider and the size
                    // updater built below.
                    sizeState = androidx.compose.runtime.f_2.i(r3.l_2(0L))
                    composer.updateRememberedValue(sizeState)
                }
                val handleSize = sizeState as androidx.compose.runtime.MutableState

                val managerChanged = composer.changedInstance(manager)
                var position = composer.rememberedValue()
                // Rebuilt only when the manager instance changes. A density change does not
                // rebuild it, because it captures only the manager and the shared state.
                if (managerChanged || position === empty) {
                    position = m0.h_2(22, manager, handleSize)
                    composer.updateRememberedValue(position)
                }
                val positionProvider = position as Function0<Any?>

                val densityChanged = composer.changed(density)
                var sizeUpdater = composer.rememberedValue()
                // Re-keyed on density alone. It captures the shared state, so anything it writes
                // there is visible to the position provider without rebuilding that provider.
                if (densityChanged || sizeUpdater === empty) {
                    sizeUpdater = w0.e0_2(density, handleSize, 0)
                    composer.updateRememberedValue(sizeUpdater)
                }
                val onSizeChanged = sizeUpdater as Function1<Any?, Any?>

                w0.t_2.a
                // The provider and updater are combined into one element and attached to the
                // incoming modifier through androidx.compose.ui.b_2.a. The resulting chain is the
                // branch result.
                val result = androidx.compose.ui.b_2.a(
                    modifier,
                    androidx.compose.foundation.text.selection.d_2(positionProvider, onSizeChanged)
                )
                composer.endReplaceGroup()
                result
            }
            8 -> {
                val callback = target as Function0<Any?>
                val modifier = first as androidx.compose.ui.Modifier
                val composer = second as androidx.compose.runtime.Composer
                composer.startReplaceGroup(2046088380)
                // The PositionedCallback wrapper is rebuilt only when the callback compares as
                // changed. A stable callback keeps one listener across recompositions.
                val callbackChanged = composer.changed(callback)
                var listener = composer.rememberedValue()
                if (callbackChanged || listener === empty) {
                    listener = PositionedCallback(callback, 7)
                    composer.updateRememberedValue(listener)
                }
                val result = n2.c_2.d(modifier, listener as Function1<Any?, Any?>)
                composer.endReplaceGroup()
                result
            }
            9 -> {
                val card = target as CardItem
                val rowScope = first as f0.o0_2
                val composer = second as androidx.compose.runtime.Composer
                var flags = third as Int
                // Bits 1 and 2 of flags describe rowScope. When both are zero its state is
                // unknown, so it is compared now and marked 4 (changed) or 2 (same).
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                }
                // Skipping is allowed only when flags and 0x13 equals 18, meaning rowScope is
                // marked same (2) and bit 16 is set. For example, flags 18 may skip, while flags
                // 20 renders.
                val shouldRender = (flags and 0x13) != 18
                val skipFlag = flags and 1
                if (composer.shouldExecute(shouldRender, skipFlag)) {
                    // column: card label above a row with the payment system
                    val columnModifier = ep.d_2.F(rowScope, baseModifier, 1.0f)
                    val columnPolicy = f0.q_2.a(f0.h_2.c, androidx.compose.ui.Alignment.Start, composer, 6)
                    val keyHash = composer.compositeKeyHashCode
                    // The 64-bit composite key is folded to an Int by xoring its two halves. A
                    // keyHash of 0x0000000100000002 becomes 0x0000000100000003 after the xor and 3
                    // after toInt.
                    val columnKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = androidx.compose.ui.b_2.c(composer, columnModifier)
                    val constructor = androidx.compose.ui.node.d_2.b
                    // Node emission follows a fixed sequence: start, then create or reuse
                    // depending on inserting, then set the measure policy, locals, key hash,
                    // deactivation hook and modifier, and finally a matching endNode. For this
                    // column, the matching endNode is the second of the two near the end.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = androidx.compose.ui.node.d_2.e
                    e1.n_2.v(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = androidx.compose.ui.node.d_2.d
                    e1.n_2.v(composer, columnLocals, setLocals)
                    val setKeyHash = androidx.compose.ui.node.d_2.f
                    e1.n_2.o(composer, columnKey, setKeyHash)
                    val onDeactivated = androidx.compose.ui.node.d_2.g
                    e1.n_2.s(composer, onDeactivated)
                    val setModifier = androidx.compose.ui.node.d_2.c
                    e1.n_2.v(composer, columnMaterialized, setModifier)

                    val family = FontFamilies.body
                    val labelStyle = AppTypography.primaryStyle(composer)
                    val label = card.label
                    val cardType = card.cardType
                    val white = c2.t_2.d
                    // The label and the system name use the same white color and body family but
                    // different typography styles.
                    b1.g0_2.b(label, null, white, 0L, family, 0L, null, 0L, 0, false, 1, 0, labelStyle, composer, 384, 27648, 106362)
                    val spacing = 6f
                    // A 6-unit spacer separates the label from the row below. The same spacing
                    // value is reused after the icon.
                    f0.c_2.c(composer, f0.r0_2.c(baseModifier, spacing))

                    // row: optional icon followed by the payment system name
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = f0.l0_2.a(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, composer, 48)
                    val rowKeyHash = composer.compositeKeyHashCode
                    val rowKey = (rowKeyHash xor (rowKeyHash ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.b_2.c(composer, baseModifier)
                    // The row reuses the column's node constructor and setters. Because it opens
                    // inside the column, the first endNode below closes the row and the second
                    // closes the column.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    e1.n_2.v(composer, rowPolicy, setMeasurePolicy)
                    e1.n_2.v(composer, rowLocals, setLocals)
                    e1.n_2.o(composer, rowKey, setKeyHash)
                    e1.n_2.s(composer, onDeactivated)
                    e1.n_2.v(composer, rowMaterialized, setModifier)

                    val iconRes = card.iconRes
                    // Each branch opens a group with its own key. This lets the composer tell a
                    // missing icon from a present one when iconRes switches between null and
                    // non-null.
                    if (iconRes == null) {
                        composer.startReplaceGroup(-661591731)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-661591730)
                        z.g_2.b(
                            android.support.v4.media.session.b_2.L(iconRes.toInt(), composer, 0), null,
                            f0.r0_2.h(baseModifier, 20f), null, null, 0.0f, composer, 440, 120
                        )
                        f0.c_2.c(composer, f0.r0_2.k(baseModifier, spacing))
                        composer.endReplaceGroup()
                    }

                    val systemStyle = AppTypography.secondaryStyle(composer)
                    val systemKey = card.paymentSystem.key
                    val systemName: String
                    // The system key takes priority over the card type. The portmone and monobank
                    // keys map to fixed names. Any other key falls back to cardType: ordinal 0
                    // gives Visa, 1 gives Mastercard, and any other ordinal throws
                    // NoWhenBranchMatchedException during composition.
                    if (systemKey == "portmone") {
                        systemName = "Portmone"
                    } else if (systemKey == "monobank") {
                        systemName = "Plata by Mono"
                    } else {
                        systemName = when (cardType.ordinal) {
                            0 -> "Visa"
                            1 -> "Mastercard"
                            else -> throw NoWhenBranchMatchedException()
                        }
                    }
                    b1.g0_2.b(systemName, null, white, 0L, family, 0L, null, 0L, 0, false, 1, 0, systemStyle, composer, 384, 24576, 114554)
                    composer.endNode()
                    composer.endNode()
                    // Emitted after both nodes close, so this 12-unit spacer and the brand icon
                    // sit outside the column, as siblings under the caller's row scope.
                    f0.c_2.c(composer, f0.r0_2.k(baseModifier, 12f))

                    // The trailing icon depends on card type alone, so a portmone or monobank card
                    // still shows a Visa or Mastercard mark. The same ordinal rule and exception
                    // apply.
                    val iconType = when (cardType.ordinal) {
                        0 -> PaymentMethodIconTypeUi.VISA
                        1 -> PaymentMethodIconTypeUi.MASTERCARD
                        else -> throw NoWhenBranchMatchedException()
                    }
                    PaymentMethodIcons.draw(iconType, composer, 0)
                } else {
                    // Taken when skipping is allowed and the inputs are unchanged; the output from
                    // the previous composition is kept.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val content = target as androidx.compose.runtime.internal.a_2
                val composer = second as androidx.compose.runtime.Composer
                val flags = third as Int
                // Kind 10 tracks no parameter of its own, so only the mask 0x11 is tested. Flags
                // 16 may skip, while 17 or 0 render.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    val rowModifier = f0.c_2.n(f0.r0_2.a(f0.r0_2.b(baseModifier, 1.0f), Float.NaN, 80f), 20f, 14f)
                    val centerVertically = androidx.compose.ui.Alignment.CenterVertically
                    val rowPolicy = f0.l0_2.a(f0.h_2.d, centerVertically, composer, 54)
                    val keyHash = composer.compositeKeyHashCode
                    val rowKey = (keyHash xor (keyHash ushr 32)).toInt()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = androidx.compose.ui.b_2.c(composer, rowModifier)
                    val constructor = androidx.compose.ui.node.d_2.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    e1.n_2.v(composer, rowPolicy, androidx.compose.ui.node.d_2.e)
                    e1.n_2.v(composer, rowLocals, androidx.compose.ui.node.d_2.d)
                    e1.n_2.o(composer, rowKey, androidx.compose.ui.node.d_2.f)
                    e1.n_2.s(composer, androidx.compose.ui.node.d_2.g)
                    e1.n_2.v(composer, rowMaterialized, androidx.compose.ui.node.d_2.c)
                    // The caller-supplied content runs inside the row node with f0.o0_2.a as its
                    // scope argument and 6 as its flags. The following endNode closes the row.
                    content.invoke(f0.o0_2.a, composer, Integer.valueOf(6))
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                // Reached for kind 11 and any other value not matched above. The rowScope flag
                // handling and the 0x13 skip test work exactly as in kind 9.
                val item = target as WebQrItem
                val rowScope = first as f0.o0_2
                val composer = second as androidx.compose.runtime.Composer
                var flags = third as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(rowScope)) 4 else 2)
                }
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    val iconRes = item.iconRes
                    if (iconRes == null) {
                        composer.startReplaceGroup(1395971105)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1395971106)
                        // The icon is sized 18 and passed through f0.c_2.q before the label. A
                        // null iconRes emits an empty group under its own key, as in kind 9.
                        z.g_2.b(
                            android.support.v4.media.session.b_2.L(iconRes.toInt(), composer, 0), null,
                            f0.c_2.q(f0.r0_2.h(baseModifier, 18f), 0.0f, 0.0f, 6f, 0.0f, 11), null, null, 0.0f, composer, 440,
                            120
                        )
                        composer.endReplaceGroup()
                    }
                    val family = FontFamilies.body
                    val localStyle = composer.consume(b1.g0_2.a) as e3.m0_2
                    val fontSize = TextSpacing.fontSize
                    val lineHeight = TextSpacing.lineHeight
                    // The style starts from the value read through b1.g0_2.a. It is then
                    // overridden with the TextSpacing size and line height, i3.r_2.F and
                    // FontFamilies.title, while the body family is still passed separately to the
                    // text call.
                    val labelStyle = e3.m0_2.a(localStyle, 0L, fontSize, i3.r_2.F, FontFamilies.title, 0L, lineHeight, null, null, 16646105)
                    val label = item.label
                    val white = c2.t_2.d
                    // Unlike kind 9, this label receives a modifier built from rowScope. It also
                    // allows no line limit, since its limit argument is 0 rather than 1. The
                    // QR-code icon follows it.
                    b1.g0_2.b(
                        label, ep.d_2.F(rowScope, baseModifier, 1.0f), white, 0L, family, 0L, null, 0L, 0, false, 0, 0, labelStyle, composer, 384,
                        0, 130936
                    )
                    PaymentMethodIcons.draw(PaymentMethodIconTypeUi.QR_CODE, composer, 6)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }

    /**
     * Builds a kind-4 instance with the mutex as its target, so invoking it runs the branch that
     * releases that mutex.
     */
    constructor(mutex: kotlinx.coroutines.sync.a_2, owner: rn0.b_2) : this(mutex, 4)
}
