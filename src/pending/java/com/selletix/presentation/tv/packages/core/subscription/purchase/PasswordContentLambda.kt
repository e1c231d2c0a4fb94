/*
 * Draws the body of a password entry screen inside a ConstraintLayout scope, taking a Composer and
 * a change mask. In call order it emits a logo, a title, a password field, two action buttons and
 * a two-colored support line. Constraint blocks, focus requesters and the confirm action are built
 * only when composer.N() yields Composer.Empty or a checked input is reported changed. Each
 * focusable element inserts its requester into the shared focusRequesters list at a fixed index.
 * It passes that same index, with backButtonFocusRequester, to FocusNavigationProperties.
 */
package com.selletix.presentation.tv.packages.core.subscription.purchase

import actions.FocusManagerAction
import com.kyivstar.tv.nonmarket.R
import constraints.ButtonConstraints
import constraints.ConstraintLayoutHelper
import content.TextContent
import focus.FocusNavigationProperties
import passwordcontrol.ConstraintBlocks
import passwordcontrol.LinkedConstraints
import passwordcontrol.PasswordControlComposables
import resources.TextResources
import theme.AppColors
import theme.AppTheme

/**
 * Содержательная часть отрисовки экрана ввода пароля: логотип, заголовок,
 * поле ввода, две кнопки и текст службы поддержки.
 */
class PasswordContentLambda(
    val visibleState: androidx.compose.runtime.MutableState,
    val scope: androidx.constraintlayout.compose.ConstraintLayoutScope,
    val onHelpersChanged: () -> Unit,
    val text: String,
    val focusRequesters: MutableList<androidx.compose.ui.focus.FocusRequester>,
    val backButtonFocusRequester: androidx.compose.ui.focus.FocusRequester,
    val errorText: String,
    val imeAction: Int,
    val focusRequester: androidx.compose.ui.focus.FocusRequester,
    val showError: Boolean,
    val onSubmit: (String) -> Unit,
    val maxLines: Int,
    val onPasswordChange: (String) -> Unit,
    val onFocusLost: (String) -> Unit,
    val onValueChange: (String) -> Unit,
    val onClick: () -> Unit,
    val enabled: Boolean,
    val description: String
) : Function2<Any?, Any?, Unit> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as androidx.compose.runtime.Composer
        // Only the low two bits of p2 are kept. For example, p2 = 6 gives 6 and 3 = 2, and p2 = 1
        // gives 1.
        val changed = (p2 as Number).toInt() and 3
        // The body returns early and draws nothing only when those bits equal 2 and composer.A()
        // returns true. In every other case all elements below are emitted.
        if (changed == 2 && composer.A()) {
            composer.T()
            return
        }
        ConstraintLayoutHelper.cleanUpButton(visibleState, Unit, scope)
        // This composer.Y is balanced by the composer.p(false) on the last line of the method. The
        // inner pair around the support text must close first.
        composer.Y(549272255)
        val layoutScope = scope.c().B as androidx.constraintlayout.compose.ConstraintLayoutScope
        // Six ids are taken in a fixed order. Each element is bound to one id, while its
        // constraint block is built from another: the title's block gets rId, the input's gets
        // lId, the first button's gets rBtnId and the second button's gets lBtnId.
        val rId = layoutScope.b()
        val lId = layoutScope.b()
        val rInputId = layoutScope.b()
        val lInId = layoutScope.b()
        val rBtnId = layoutScope.b()
        val lBtnId = layoutScope.b()
        val modifier = androidx.compose.ui.Modifier

        // Логотип
        val logoModifier = f0.r0_2.b(modifier, 0.3f)
        var logoConstraints = composer.N()
        val empty = androidx.compose.runtime.Composer.Empty
        // No change check guards the logo block, because ConstraintBlocks.logoConstraints takes no
        // argument. It is stored only on an empty slot.
        if (logoConstraints === empty) {
            logoConstraints = ConstraintBlocks.logoConstraints
            composer.j0(logoConstraints)
        }
        z.g_2.b(
            android.support.v4.media.session.b_2.L(R.drawable.right_corner_logo, composer, 0),
            "ContentAreaWithIconMenuItem",
            androidx.constraintlayout.compose.ConstraintLayoutScope.a(logoModifier, rId, logoConstraints as Function1<*, *>),
            null, null, 0.0f, composer, 56, 120
        )

        // Заголовок
        val titleChanged = composer.f(rId)
        var titleConstraints = composer.N()
        // composer.f(rId) is evaluated before the slot test, so the title block is rebuilt from
        // the logo's id whenever that id is reported changed, not only when the slot is empty.
        if (titleChanged || titleConstraints === empty) {
            titleConstraints = LinkedConstraints(rId, 0)
            composer.j0(titleConstraints)
        }
        val titleModifier = androidx.constraintlayout.compose.ConstraintLayoutScope.a(modifier, lId, titleConstraints as Function1<*, *>)
        val titleStyle = (composer.j(x0.b1_2.b) as x0.a1_2).h
        val localColors = AppTheme.LocalAppColors
        val titleColor = (composer.j(localColors) as AppColors).textColor
        x0.z0.b(text, titleModifier, titleColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65528)

        // Поле ввода пароля; его запрос фокуса встаёт первым в списке навигации
        val inputModifier = f0.r0_2.b(modifier, 1.0f)
        var inputRequesterSlot = composer.N()
        // The FocusRequester is created only on an empty slot. On later passes contains() finds
        // the same requester, so it is not inserted twice.
        if (inputRequesterSlot === empty) {
            inputRequesterSlot = androidx.compose.ui.focus.FocusRequester()
            composer.j0(inputRequesterSlot)
        }
        val inputFocusRequester = inputRequesterSlot as androidx.compose.ui.focus.FocusRequester
        if (!focusRequesters.contains(inputFocusRequester)) focusRequesters.add(0, inputFocusRequester)
        // The index given to FocusNavigationProperties matches the insert position, and
        // focusRequesters[0] is read after the insert.
        z.g_2.l(
            a2.c_2.d(
                a2.c_2.b(inputModifier, FocusNavigationProperties(focusRequesters, backButtonFocusRequester, 0)),
                focusRequesters[0]
            ),
            true, null, 2
        )
        val inputChanged = composer.f(lId)
        var inputConstraints = composer.N()
        if (inputChanged || inputConstraints === empty) {
            inputConstraints = LinkedConstraints(lId, 1)
            composer.j0(inputConstraints)
        }
        PasswordControlComponents.PasswordTextField(
            androidx.constraintlayout.compose.ConstraintLayoutScope.a(inputModifier, rInputId, inputConstraints as Function1<*, *>),
            errorText, text, imeAction, focusRequester, showError, onSubmit, maxLines,
            onPasswordChange, onFocusLost, composer, 0
        )

        // Первая кнопка: действие получает менеджер фокуса
        val focusManager = composer.j(androidx.compose.ui.platform.LocalFocusManager) as androidx.compose.ui.focus.FocusManager
        // Using `or` instead of `||` makes composer.h(focusManager) run even when composer.f
        // already returned true. A change to either onValueChange or the focus manager rebuilds
        // the action.
        val confirmChanged = composer.f(onValueChange) or composer.h(focusManager)
        var confirmAction = composer.N()
        if (confirmChanged || confirmAction === empty) {
            confirmAction = FocusManagerAction(6, onValueChange, focusManager, false)
            composer.j0(confirmAction)
        }
        val firstButtonModifier = f0.r0_2.b(modifier, 1.0f)
        var firstButtonRequesterSlot = composer.N()
        if (firstButtonRequesterSlot === empty) {
            firstButtonRequesterSlot = androidx.compose.ui.focus.FocusRequester()
            composer.j0(firstButtonRequesterSlot)
        }
        val firstButtonFocusRequester = firstButtonRequesterSlot as androidx.compose.ui.focus.FocusRequester
        // Starting from an empty list, the inserts give [input], then [input, firstButton], then
        // [input, firstButton, secondButton]. add(1) needs at least one element, which the input
        // step guarantees by inserting or by already containing its requester.
        if (!focusRequesters.contains(firstButtonFocusRequester)) focusRequesters.add(1, firstButtonFocusRequester)
        z.g_2.l(
            a2.c_2.d(
                a2.c_2.b(firstButtonModifier, FocusNavigationProperties(focusRequesters, backButtonFocusRequester, 1)),
                focusRequesters[1]
            ),
            true, null, 2
        )
        val firstButtonChanged = composer.f(rBtnId)
        var firstButtonConstraints = composer.N()
        if (firstButtonChanged || firstButtonConstraints === empty) {
            firstButtonConstraints = LinkedConstraints(rBtnId, 2)
            composer.j0(firstButtonConstraints)
        }
        PasswordControlComponents.ActionButton(
            confirmAction as Function0<*>,
            androidx.constraintlayout.compose.ConstraintLayoutScope.a(firstButtonModifier, lInId, firstButtonConstraints as Function1<*, *>),
            o1.f_2.d(1860874799, TextContent(description, 2), composer),
            composer, 384
        )

        // Вторая кнопка
        val secondButtonModifier = f0.r0_2.b(modifier, 1.0f)
        var secondButtonRequesterSlot = composer.N()
        if (secondButtonRequesterSlot === empty) {
            secondButtonRequesterSlot = androidx.compose.ui.focus.FocusRequester()
            composer.j0(secondButtonRequesterSlot)
        }
        val secondButtonFocusRequester = secondButtonRequesterSlot as androidx.compose.ui.focus.FocusRequester
        // add(2) likewise relies on the two earlier steps leaving at least two elements in the
        // list.
        if (!focusRequesters.contains(secondButtonFocusRequester)) focusRequesters.add(2, secondButtonFocusRequester)
        z.g_2.l(
            a2.c_2.d(
                a2.c_2.b(secondButtonModifier, FocusNavigationProperties(focusRequesters, backButtonFocusRequester, 2)),
                focusRequesters[2]
            ),
            true, null, 2
        )
        // `or` again evaluates both checks, so a change to either lBtnId or enabled rebuilds
        // ButtonConstraints for the second button.
        val secondButtonChanged = composer.f(lBtnId) or composer.g(enabled)
        var secondButtonConstraints = composer.N()
        if (secondButtonChanged || secondButtonConstraints === empty) {
            secondButtonConstraints = ButtonConstraints(lBtnId, enabled)
            composer.j0(secondButtonConstraints)
        }
        PasswordControlComponents.ActionButton(
            onClick,
            androidx.constraintlayout.compose.ConstraintLayoutScope.a(secondButtonModifier, rBtnId, secondButtonConstraints as Function1<*, *>),
            PasswordControlComposables.actionButtonContent,
            composer, 384
        )

        // Текст службы поддержки с номером, выделенным другим цветом
        var supportConstraints = composer.N()
        // Like the logo block, the support block has no change check and is set only on an empty
        // slot.
        if (supportConstraints === empty) {
            supportConstraints = ConstraintBlocks.supportTextConstraints
            composer.j0(supportConstraints)
        }
        val supportModifier = androidx.constraintlayout.compose.ConstraintLayoutScope.a(modifier, lBtnId, supportConstraints as Function1<*, *>)
        // This inner composer.Y is balanced by the composer.p(false) right after builder.g(),
        // before the support text is drawn.
        composer.Y(294940488)
        val builder = e3.c_2()
        // Both spans share this size and differ only in color: textColor for the label and
        // highlightColor for the number.
        val textSize = TextResources.textSize(R.dimen.text_size_small, composer)
        val labelColor = (composer.j(localColors) as AppColors).textColor
        val numberColor = (composer.j(localColors) as AppColors).highlightColor
        val supportLabel = com.bumptech.glide.c_2.G(R.string.info_dialog_failure_support_tv, composer)
        val supportNumber = com.bumptech.glide.c_2.G(R.string.info_dialog_failure_support_tv_number, composer)
        // Every index returned by builder.e or builder.f is passed back to builder.d in a finally
        // block, innermost first. This keeps the nesting balanced even if an append throws.
        val paragraphIndex = builder.e(e3.r_2())
        try {
            val labelIndex = builder.f(
                androidx.compose.ui.text.SpanStyle(labelColor, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                builder.c(supportLabel)
                // The space is appended inside the label span, so it takes the label color and
                // separates the label from the number.
                builder.c(" ")
            } finally {
                builder.d(labelIndex)
            }
            // The number span starts only after the label span's index has gone back to builder.d,
            // so the two colors never overlap.
            val numberIndex = builder.f(
                androidx.compose.ui.text.SpanStyle(numberColor, textSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532)
            )
            try {
                builder.c(supportNumber)
            } finally {
                builder.d(numberIndex)
            }
        } finally {
            builder.d(paragraphIndex)
        }
        val supportText = builder.g()
        composer.p(false)
        x0.z0.c(supportText, supportModifier, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, null, composer, 0, 262140)
        composer.p(false)
    }
}
