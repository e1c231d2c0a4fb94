package com.ixdezo.tv.ui.profile.subscription

import a0.m_2

import b1.g1_2
import androidx.compose.runtime.Composer
import b1.x0_2

import constraints.ConditionalLinkedConstraint
import constraints.LinkedConstraint

import e0.p0_2

import focus.FocusManagerAction

import androidx.constraintlayout.compose.ConstraintLayoutScope

import singletons.ComposableContent
import singletons.ConstraintBlocks

import t2.b_2

import theme.AppColors
import theme.LocalAppColors

import v0.b1_2
import v0.c1_2
import v0.d1_2

import v1.i_2
import androidx.compose.ui.focus.FocusRequester

import z2.b0_2
import z2.q_2

class ContentScreenLayoutContent(
    private val contentVisible: x0_2<Boolean>,
    private val layoutScope: ConstraintLayoutScope,
    private val onRetry: () -> Unit,
    private val titleText: String,
    private val focusRequesterList: MutableList<FocusRequester>,
    private val backButtonFocusRequester: FocusRequester,
    private val messageText: String,
    private val messageLines: Int,
    private val messageFocusRequester: FocusRequester,
    private val onMessageChange: (String) -> Unit,
    private val messageFlags: Int,
    private val onDismiss: (Any?) -> Unit,
    private val onFocusChanged: (Boolean) -> Unit,
    private val onKeyEvent: (() -> Unit) -> Boolean,
    private val onConfirm: () -> Unit,
    private val isEnabled: Boolean,
    private val supportText: String
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skips the body when the low two flag bits equal 2 and the composer reports it may skip,
        // reusing the previous output.
        if ((flags and 3) == 2 && composer.A()) {
            composer.R()
            return
        }
        // Runs before any references are created so the visibility state is read within this
        // layout scope on each pass.
        m_2.z(contentVisible, Unit, layoutScope)
        composer.W(-1616147928)
        // Six fresh references are taken in a fixed order; ref1 through ref6 must keep that order
        // because each constraint below links to a specific one.
        var refsScope = layoutScope.c().w as ConstraintLayoutScope
        var ref1 = refsScope.b()
        var ref2 = refsScope.b()
        var ref3 = refsScope.b()
        var ref4 = refsScope.b()
        var ref5 = refsScope.b()
        var ref6 = refsScope.b()

        // Logo
        val refBg = q1.j.a
        val logoSpace = p0_2.b(refBg, 0.3f)
        val empty = b1.k_2.a
        var logoConstraints = composer.L()
        // Constraint lambdas are cached in the composer slot; the cached one is reused unless the
        // slot is empty or a referenced key changed.
        if (logoConstraints == empty) {
            logoConstraints = ConstraintBlocks.logo
            composer.h0(logoConstraints)
        }
        var params = ConstraintLayoutScope.a(
            logoSpace,
            ref1,
            logoConstraints as (Any?) -> Unit
        )
        z.g_2.b(
            b_2.k(com.kyivstar.tv.nonmarket.R.drawable.right_corner_logo, composer, 6),
            "ContentAreaWithIconMenuItem",
            params,
            null,
            null,
            0f,
            composer,
            56,
            120
        )

        // Title text
        val ref1Changed = composer.f(ref1)
        var titleConstraints = composer.L()
        // Rebuilt whenever ref1 changes so the title never keeps a lambda bound to a stale
        // reference.
        if (ref1Changed || titleConstraints == empty) {
            titleConstraints = LinkedConstraint(ref1, 25)
            composer.h0(titleConstraints)
        }
        val titleMod = ConstraintLayoutScope.a(
            refBg,
            ref2,
            titleConstraints as (Any?) -> Unit
        )
        val titleStyle = (composer.j(d1_2.b) as c1_2).h
        val colorsLocal = LocalAppColors
        val titleColor = (composer.j(colorsLocal) as AppColors).primaryText
        b1_2.b(
            titleText,
            titleMod,
            titleColor,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            titleStyle,
            composer,
            0,
            0,
            65528
        )

        // First focus entry; the focusable modifier itself is not applied
        val fieldMod = p0_2.b(refBg, 1f)
        var reqObj = composer.L() as? FocusRequester ?: FocusRequester().also { composer.h0(it) }
        // Inserting at index 0, then 1, then 2 relies on the list being shorter than each index at
        // that moment; an index past the end throws IndexOutOfBoundsException.
        if (focusRequesterList.getOrNull(0) !== reqObj) focusRequesterList.add(0, reqObj)
        val focusModifier1 = v1.c_2.b(
            fieldMod,
            g1_2(focusRequesterList, backButtonFocusRequester, 0, 2)
        )
        // Reads back the entry at index 0, which is the requester remembered above unless the
        // list changed in between.
        val focusModifier2 = v1.c_2.d(focusModifier1, focusRequesterList.get(0))
        z.g_2.k(focusModifier2, true, null, 2)

        // Password input
        val ref2Changed = composer.f(ref2)
        var inputConstraints = composer.L()
        if (ref2Changed || inputConstraints == empty) {
            inputConstraints = LinkedConstraint(ref2, 26)
            composer.h0(inputConstraints)
        }
        val inputMod = ConstraintLayoutScope.a(fieldMod, ref3, inputConstraints as (Any?) -> Unit)
        PasswordControlComponents.PasswordInput(
            inputMod, messageText, titleText, messageLines, messageFocusRequester,
            onMessageChange, messageFlags, onDismiss, onFocusChanged, composer, 0
        )

        // Action button, its click is remembered per callback and focus manager
        val focusManager = composer.j(androidx.compose.ui.platform.m_2.i) as i_2
        // Both the callback and the focus manager are keys, so a new instance of either rebuilds
        // the click action.
        val clickChanged = composer.f(onKeyEvent) or composer.h(focusManager)
        var clickObj = composer.L()
        if (clickChanged || clickObj == empty) {
            clickObj = FocusManagerAction(2, onKeyEvent, focusManager)
            composer.h0(clickObj)
        }
        val click = clickObj as () -> Unit

        val inputSpace = p0_2.b(refBg, 1f)

        // Second focus entry
        var inputFrObj = composer.L() as? FocusRequester ?: FocusRequester().also { composer.h0(it) }
        if (focusRequesterList.getOrNull(1) !== inputFrObj) focusRequesterList.add(1, inputFrObj)

        var inputFocusMod = v1.c_2.b(
            inputSpace,
            g1_2(focusRequesterList, backButtonFocusRequester, 1, 2)
        )
        var inputFocusMod2 = v1.c_2.d(inputFocusMod, focusRequesterList.get(1))
        z.g_2.k(inputFocusMod2, true, null, 2)

        val ref5Changed = composer.f(ref5)
        var actionConstraints = composer.L()
        if (ref5Changed || actionConstraints == empty) {
            actionConstraints = LinkedConstraint(ref5, 27)
            composer.h0(actionConstraints)
        }
        val focusRef3 = ConstraintLayoutScope.a(
            inputSpace,
            ref4,
            actionConstraints as (Any?) -> Unit
        )

        // The support text is wrapped with 2 before being passed as the button's content.
        val bulletText = j1.g_2.c(
            -1024031386,
            o0.j(supportText, 2),
            composer
        )

        // 6 shl 6 equals 384, shifting the flag value 6 into the bit range for the third
        // parameter.
        PasswordControlComponents.ActionButton(
            click,
            focusRef3,
            bulletText,
            composer,
            6 shl 6
        )

        // Third focus entry
        val buttonsRowSpace = p0_2.b(refBg, 1f)
        var btnRowFrObj = composer.L() as? FocusRequester ?: FocusRequester().also { composer.h0(it) }
        if (focusRequesterList.getOrNull(2) !== btnRowFrObj) focusRequesterList.add(2, btnRowFrObj)
        val focusModifier3 = v1.c_2.b(
            buttonsRowSpace,
            g1_2(focusRequesterList, backButtonFocusRequester, 2, 2)
        )
        val focusModifier4 = v1.c_2.d(focusModifier3, focusRequesterList.get(2))
        z.g_2.k(focusModifier4, true, null, 2)

        // Confirm button
        val ref6Changed = composer.f(ref6)
        val enabled = isEnabled
        // Also keyed on the enabled flag, so toggling it rebuilds the conditional constraint even
        // when ref6 is unchanged.
        val confirmChanged = ref6Changed or composer.g(enabled)
        var confirmConstraints = composer.L()
        if (confirmChanged || confirmConstraints == empty) {
            confirmConstraints = ConditionalLinkedConstraint(ref6, enabled)
            composer.h0(confirmConstraints)
        }
        // This button is placed at ref5 with constraints linked to ref6, while the support footer
        // below occupies ref6.
        val btnRefMod = ConstraintLayoutScope.a(
            buttonsRowSpace,
            ref5,
            confirmConstraints as (Any?) -> Unit
        )

        PasswordControlComponents.ActionButton(
            onConfirm, btnRefMod, ComposableContent.confirmButtonContent, composer, 6 shl 6
        )

        // Support info
        var supportConstraints = composer.L()
        if (supportConstraints == empty) {
            supportConstraints = ConstraintBlocks.supportInfo
            composer.h0(supportConstraints)
        }
        val finalMod = ConstraintLayoutScope.a(
            refBg,
            ref6,
            supportConstraints as (Any?) -> Unit
        )

        composer.W(-883290433)
        val footerAnnotated = z2.c_2()
        val textSize = t9.a_2.d(com.kyivstar.tv.nonmarket.R.dimen.text_size_small, composer)
        val labelColor = (composer.j(colorsLocal) as AppColors).primaryText
        val numberColor = (composer.j(colorsLocal) as AppColors).accentText
        val supportLabel = u9.o_2.C(com.kyivstar.tv.nonmarket.R.string.info_dialog_failure_support_tv, composer)
        val supportNumber = u9.o_2.C(com.kyivstar.tv.nonmarket.R.string.info_dialog_failure_support_tv_number, composer)

        // Nested push/pop pairs: each style index is popped in finally, so the builder stays
        // balanced even if appending throws.
        val paragraphIndex = footerAnnotated.e(q_2())
        try {
            val labelIndex = footerAnnotated.f(
                b0_2(labelColor, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                footerAnnotated.b(supportLabel)
                // The space separates label and number inside the label style span, so it takes
                // the label colour.
                footerAnnotated.b(" ")
            } finally {
                footerAnnotated.d(labelIndex)
            }

            val numberIndex = footerAnnotated.f(
                b0_2(numberColor, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                footerAnnotated.b(supportNumber)
            } finally {
                footerAnnotated.d(numberIndex)
            }
        } finally {
            footerAnnotated.d(paragraphIndex)
        }
        val footerString = footerAnnotated.g()

        // Closes the group opened at 298; the second call at 351 closes the group opened at 112,
        // and the order must match.
        composer.p(false)
        b1_2.c(
            footerString,
            finalMod,
            0L,
            0L,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            null,
            null,
            composer,
            0,
            262140
        )
        composer.p(false)
    }
}
