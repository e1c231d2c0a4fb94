/*
 * Draws a promo page in Compose inside a ConstraintLayout. The page holds a column with a header
 * and a focusable button, a title text, and a QR code image that appears only when a bitmap is
 * given. The focus requester, focus handler, focus effect and constraint blocks are built once and
 * then kept by the composer. The column's block is rebuilt when the QR code ref changes. A stored
 * effect requests focus on the same requester that the button uses.
 */
package com.ixdezo.tv.ui.profile.subscription.promo

import a0.m_2

import android.graphics.Bitmap

import androidx.compose.foundation.layout.IntrinsicSize

import androidx.compose.runtime.Composer
import b1.p_2
import androidx.compose.runtime.MutableState

import catfishscreen.unused.placeholder.DoNotImport as _Unused

import com.kyivstar.tv.nonmarket.R
import com.ixdezo.tv.ui.auth.login.fragment.inactive_fttb.QrCode

import constraintblocks.RefConstraintBlock

import f0.c_2 as b_2
import e0.p0_2

import header.Header

import kotlin.jvm.internal.Lambda
import kotlin.text.Regex

import androidx.constraintlayout.compose.ConstraintLayoutScope

import superpower.ConstraintBlocks
import superpower.FocusChangeHandler

import a.a_2

import theme.ContentWidths
import theme.Dimens
import theme.Fonts
import theme.QrCodeDimens
import theme.TextStyles

import v0.b1_2

import androidx.compose.ui.focus.FocusRequester

import widgets.Buttons

import y0.z_2

import z2.j0_2

/**
 * A content lambda of arity 2, called with the Composer and the changed bit flags. The constructor
 * values are captured and read on every call.
 */
class SuperPowerState2Content(
    val toggleState: MutableState<Unit>,
    val measurePolicy: ConstraintLayoutScope,
    val onDismiss: Function0<Unit>,
    val title: String,
    val qrCodeBitmap: Bitmap?,
    val body: String,
    val htmlBody: String,
    val buttonText: String,
    val onButtonClick: Function0<Unit>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Skips all work only when the low two bits of changed equal 2 and composer.A returns true.
     * For example, changed 6 gives 6 and 3 = 2. Otherwise the whole layout is emitted again.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 3) == 2 && composer.A()) {
            composer.R()
            return
        }
        m_2.z(toggleState, Unit, measurePolicy)
        composer.W(444276933)
        val refs = measurePolicy.c().w as ConstraintLayoutScope
        // Refs are taken in a fixed order (column, text, QR code), and each is later bound to its
        // own block through ConstraintLayoutScope.a.
        val columnRef = refs.b()
        val textRef = refs.b()
        val qrCodeRef = refs.b()
        val rememberedFocusRequester = composer.L()
        val empty = Composer.Empty
        // When the stored value is Composer.Empty, a new requester comes from d4.r_2.t. Otherwise
        // the earlier one is reused, so the effect, the focus modifier and the handler all share
        // one FocusRequester.
        val focusRequester =
            (if (rememberedFocusRequester == empty) d4.r_2.t(composer) else rememberedFocusRequester) as FocusRequester
        var focusEffect = composer.L()
        if (focusEffect == empty) {
            // Built with a null completion and stored once, so later passes reuse the same effect
            // and the same requester. p_2.f receives Unit as its key argument.
            focusEffect = SuperPowerState2PageEffect(focusRequester, null)
            composer.h0(focusEffect)
        }
        p_2.f(composer, Unit, focusEffect as Function2<Any?, Any?, Any?>)
        val startPadding = Dimens.contentStartPadding
        val modifier = q1.j.a
        val columnPadding = b_2.q(modifier, startPadding, 0.0f, 0.0f, 0.0f, 14)
        val qrCodeChanged = composer.f(qrCodeRef)
        var columnConstraints = composer.L()
        // The column block depends on qrCodeRef. It is rebuilt when composer.f reports true for
        // that ref or when nothing is stored yet; otherwise the stored block is kept.
        if (qrCodeChanged || columnConstraints == empty) {
            columnConstraints = RefConstraintBlock(qrCodeRef, 1)
            composer.h0(columnConstraints)
        }
        val columnModifier = ConstraintLayoutScope.a(columnPadding, columnRef, columnConstraints as Function1<Any?, Unit>)
        val columnMeasurePolicy = e0.p_2.a(e0.g_2.b, q1.c_2.H, composer, 0)
        val keyHash = composer.T
        // When keyHash is a 64-bit value, its upper half is XORed into the lower half before
        // truncating. For example, 0x1_00000002 becomes 3.
        val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
        val localMap = composer.l()
        val materializedModifier = androidx.compose.ui.b_2.c(composer, columnModifier)
        val factory = androidx.compose.ui.node.d_2.b
        // Column node: created on first composition, reused afterwards
        composer.a0()
        if (composer.S) {
            composer.k(factory)
        } else {
            composer.k0()
        }
        // The node then receives its measure policy, local map, key hash and materialized
        // modifier, each through its own d_2 target, before the header and the button are emitted.
        p_2.w(composer, columnMeasurePolicy, androidx.compose.ui.node.d_2.e)
        p_2.w(composer, localMap, androidx.compose.ui.node.d_2.d)
        p_2.q(composer, compositeKeyHash, androidx.compose.ui.node.d_2.f)
        p_2.t(composer, androidx.compose.ui.node.d_2.g)
        p_2.w(composer, materializedModifier, androidx.compose.ui.node.d_2.c)
        val headerWidth = p0_2.j(modifier, ContentWidths.header)
        val smallSpacing = Dimens.spacingSmall
        val headerModifier = b_2.q(headerWidth, 0.0f, 0.0f, smallSpacing, 0.0f, 11)
        // Strips HTML tags from the body text
        val plainBody = Regex("(<[a-z]*>)|(<.[a-z]*>)").f(htmlBody)
        Header.render(headerModifier, body, plainBody, "", null, composer, 3072, 16)
        val intrinsicSize = IntrinsicSize.Min
        // The requester is attached first, then the stored focus handler and the top padding are
        // added on top of it.
        val focusModifier = v1.c_2.d(b_2.n(modifier), focusRequester)
        var focusHandler = composer.L()
        if (focusHandler == empty) {
            focusHandler = FocusChangeHandler(focusRequester, 0)
            composer.h0(focusHandler)
        }
        Buttons.button(
            b_2.q(v1.c_2.b(focusModifier, focusHandler as Function1<Any?, Unit>), 0.0f, Dimens.buttonTopPadding, 0.0f, 0.0f, 13),
            b_2.n(modifier, 32f, 0.0f),
            false,
            0.0f,
            buttonText,
            null,
            null,
            0.0f,
            onButtonClick,
            composer,
            48,
            492
        )
        // Everything from composer.a0 up to this call belongs to the column. The title text and
        // the QR code below are bound by their own constraint blocks.
        composer.p(true)
        val textPadding = b_2.q(modifier, startPadding, 0.0f, 0.0f, Dimens.textBottomPadding, 6)
        var textConstraints = composer.L()
        // Unlike the column block, the text block has no dependency check and is stored only while
        // the slot is Empty.
        if (textConstraints == empty) {
            textConstraints = ConstraintBlocks.textConstraints
            composer.h0(textConstraints)
        }
        val textModifier = ConstraintLayoutScope.a(textPadding, textRef, textConstraints as Function1<Any?, Unit>)
        val textColor = a_2.p(R.color.gray_500, composer)
        val currentStyle = composer.j(z_2.a) as j0_2
        val fontSize = TextStyles.bodyFontSize
        val lineHeight = TextStyles.bodyLineHeight
        // Starts from the style read from the composer and replaces its font size, line height and
        // font with the TextStyles and Fonts values.
        val textStyle = j0_2.a(currentStyle, 0L, fontSize, d3.r_2.z, Fonts.regular, 0L, lineHeight, null, null, 16646105)
        // The title is drawn in gray_500 with textModifier, which ties it to textRef.
        b1_2.b(title, textModifier, textColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0, 0, 65528)
        val bitmap = qrCodeBitmap
        // A null bitmap takes the else branch, so no QR image is drawn, while the column block
        // still refers to qrCodeRef.
        if (bitmap != null) {
            composer.W(446393054)
            var qrCodeConstraints = composer.L()
            if (qrCodeConstraints == empty) {
                qrCodeConstraints = ConstraintBlocks.qrCodeConstraints
                composer.h0(qrCodeConstraints)
            }
            // The modifier is built in this order: bind to qrCodeRef, add end padding, set
            // QrCodeDimens.size, then apply u1.e_2.b with smallSpacing. The bitmap is wrapped by
            // x1.g_2 and c2.a_2 before it is passed on.
            QrCode.image(
                u1.e_2.b(
                    p0_2.g(
                        b_2.q(
                            ConstraintLayoutScope.a(modifier, qrCodeRef, qrCodeConstraints as Function1<Any?, Unit>),
                            0.0f, 0.0f, QrCodeDimens.endPadding, 0.0f, 11
                        ),
                        QrCodeDimens.size
                    ),
                    j0.f_2.a(smallSpacing)
                ),
                c2.a_2(x1.g_2(bitmap)),
                R.string.super_power_qr_code_text,
                composer,
                448,
                8
            )
            composer.p(false)
        } else {
            // Each branch opens with its own key and closes with composer.p(false), so the call
            // sequence stays balanced whether or not a bitmap exists.
            composer.W(446985030)
            composer.p(false)
        }
        // Matches the composer.W call made right after m_2.z.
        composer.p(false)
    }
}
