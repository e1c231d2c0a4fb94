/*
 * Composes the mobile number screen's constraint-layout body: a submit button, a title and
 * subtitle, an optional error line, and a column holding a label and the phone field. Each element
 * is tied to one of four ids and a constraint lambda. Objects such as focus blocks and callbacks
 * are kept in composer slots and replaced only when a slot reads Composer.Empty or composer.f
 * reports a changed key. Every composer.Y call is closed by composer.p(false), and composer.c0 is
 * closed by composer.p(true).
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.compose.ui.focus.FocusRequester
import app.ui.compose5.ComposeComponents
import androidx.compose.runtime.Composer
import app.ui.compose4.n_2
import androidx.compose.runtime.MutableState
import errors.AuthErrors
import f0.q_2
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda
import app.ui.product.ActionLambda
import app.compose.layout.CallbackWrapper
import layout.ComposableLambdas
import app.compose.layout.ConstraintBlock
import app.compose.layout.ConstraintLambda
import app.compose.layout.FocusPropertiesBlock
import layout.NumberVisualTransformation
import layoutsupport.ConstraintLayoutSupport
import androidx.compose.foundation.text.KeyboardActions
import m0.j0_2
import state.MobileNumberState
import theme.Sizes
import app.theme.SpacingToken
import androidx.compose.ui.Modifier
import w2.p0_2
import androidx.constraintlayout.compose.ConstraintLayoutScope

/**
 * uiState is read on every invocation for isError, error, phoneNumber and enabled, and it is also
 * a key for the value-change callback.
 */
class ConstraintLayoutContentLambda(
    val toggleState: MutableState<Any?>,
    val layoutScope: ConstraintLayoutScope,
    val onBackClick: () -> Unit,
    val buttonFocusRequester: FocusRequester,
    val inputFocusRequester: FocusRequester,
    val onSubmitClick: () -> Unit,
    val uiState: MobileNumberState,
    val onInputChanged: (Any?) -> Unit
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        // Only the low two bits of p2 count: p2 = 6 gives 6 and 3 = 2, so the skip check runs,
        // while p2 = 7 gives 3 and the body always composes.
        val changedFlags = (p2 as Number).toInt() and 3
        // Nothing changed since the last composition, so the content is skipped
        if (changedFlags == 2 && composer.A()) {
            composer.T()
            return
        }
        // Runs before the first composer.Y group, once for every invocation that is not skipped.
        ConstraintLayoutSupport.beginContent(toggleState, Unit, layoutScope)
        composer.Y(-1344553870)
        // By use, sepId places the button, headerId the title block and the anchor of later items,
        // guidelineId the error text, and titleId the input column.
        val resourceSet = layoutScope.c().B as ConstraintLayoutScope
        val sepId = resourceSet.b()
        val headerId = resourceSet.b()
        val titleId = resourceSet.b()
        val guidelineId = resourceSet.b()
        // Has no key check, so ConstraintBlock.ANCHOR_BOTH is stored only while the slot still
        // reads Composer.Empty. ANCHOR_END and NumberVisualTransformation.instance below follow
        // the same rule.
        var rebuildValue = composer.N()
        val saveableComposer = androidx.compose.runtime.Composer.Empty
        if (rebuildValue == saveableComposer) {
            rebuildValue = ConstraintBlock.ANCHOR_BOTH
            composer.j0(rebuildValue)
        }
        val mayResumeModifier = ConstraintLayoutScope.a(Modifier, sepId, rebuildValue as (Any?) -> Unit)
        val rowPadding = SpacingToken.large
        val separatorPadding = f0.c_2.q(mayResumeModifier, Sizes.screenPadding, rowPadding, 0.0f, 0.0f, 12)
        val separatorRequester = a2.c_2.d(separatorPadding, buttonFocusRequester)
        // Using or instead of || makes both composer.f calls run every time, even when the first
        // already returns true.
        val scrollDirection = composer.f(buttonFocusRequester) or composer.f(inputFocusRequester)
        var focusValue = composer.N()
        if (scrollDirection || focusValue == saveableComposer) {
            // The button's block takes both requesters with 0, and the field's block below takes
            // the same pair with 1.
            focusValue = FocusPropertiesBlock(buttonFocusRequester, inputFocusRequester, 0)
            composer.j0(focusValue)
        }
        ComposeComponents.ThemedButton(
            a2.c_2.b(separatorRequester, focusValue as (Any?) -> Unit),
            onSubmitClick,
            composer,
            0
        )

        val primaryText = com.bumptech.glide.c_2.G(com.kyivstar.tv.nonmarket.R.string.auth_mobile_number, composer)
        val subtitleText = com.bumptech.glide.c_2.G(com.kyivstar.tv.nonmarket.R.string.auth_any_number, composer)
        var rebuildValueV2 = composer.N()
        if (rebuildValueV2 == saveableComposer) {
            rebuildValueV2 = ConstraintBlock.ANCHOR_END
            composer.j0(rebuildValueV2)
        }
        ComposeComponents.showTitleSubtitle(
            f0.c_2.q(ConstraintLayoutScope.a(Modifier, headerId, rebuildValueV2 as (Any?) -> Unit), 0.0f, rowPadding, 0.0f, 0.0f, 13),
            primaryText,
            subtitleText,
            null,
            null,
            0L,
            composer,
            0,
            56
        )

        val showError = uiState.isError
        val error = uiState.error
        // Error text appears only when isError is set and error is not NO_ERROR. Each branch opens
        // its own keyed composer.Y group and closes it with composer.p(false), so both paths stay
        // balanced.
        if (showError && error != AuthErrors.NO_ERROR) {
            composer.Y(-1343483720)
            val errorText = com.bumptech.glide.c_2.G(error.messageRes, composer)
            val needRebuildV3 = composer.f(headerId)
            var configUIText = composer.N()
            if (needRebuildV3 || configUIText == saveableComposer) {
                // Keyed on headerId, so this lambda is rebuilt when composer.f(headerId) reports a
                // change. The column's ConstraintLambda(headerId, 1) works the same way.
                configUIText = ConstraintLambda(headerId, 0)
                composer.j0(configUIText)
            }
            ComposeComponents.showErrorText(
                p0_2.A(
                    f0.c_2.q(
                        ConstraintLayoutScope.a(Modifier, guidelineId, configUIText as (Any?) -> Unit),
                        0.0f,
                        SpacingToken.small,
                        0.0f,
                        0.0f,
                        13
                    ),
                    "AuthTextFiledError"
                ),
                errorText,
                0,
                composer,
                0,
                4
            )
            composer.p(false)
        } else {
            composer.Y(-1343050960)
            composer.p(false)
        }

        val columnWidth = f0.r0_2.k(Modifier, Sizes.inputWidth)
        val needRebuildV4 = composer.f(headerId)
        var backgroundColorNormal = composer.N()
        if (needRebuildV4 || backgroundColorNormal == saveableComposer) {
            backgroundColorNormal = ConstraintLambda(headerId, 1)
            composer.j0(backgroundColorNormal)
        }
        val updatedContent = f0.c_2.q(
            ConstraintLayoutScope.a(columnWidth, titleId, backgroundColorNormal as (Any?) -> Unit),
            0.0f,
            54.0f,
            0.0f,
            0.0f,
            13
        )

        // Column holding the input label and the text field
        val columnPolicy = q_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val compoundKey = composer.T
        // Folds the 64-bit key into an Int by XOR-ing its halves: for 0x1_00000002 the shift gives
        // 1, the XOR gives 0x1_00000003, and toInt() keeps 3.
        val keyHash = (compoundKey xor (compoundKey ushr 32)).toInt()
        val localMap = composer.l()
        val materialized = androidx.compose.ui.b_2.c(composer, updatedContent)
        val nodeFactory = androidx.compose.ui.node.d_2.b
        composer.c0()
        // nodeFactory is passed only on the composer.S branch; both paths follow composer.c0().
        if (composer.S) {
            composer.k(nodeFactory)
        } else {
            composer.m0()
        }
        // Each n_2 call pairs a d_2 entry with columnPolicy, localMap, keyHash or materialized, in
        // this fixed order, and n_2.s takes only its entry.
        n_2.v(composer, columnPolicy, androidx.compose.ui.node.d_2.e)
        n_2.v(composer, localMap, androidx.compose.ui.node.d_2.d)
        n_2.o(composer, keyHash, androidx.compose.ui.node.d_2.f)
        n_2.s(composer, androidx.compose.ui.node.d_2.g)
        n_2.v(composer, materialized, androidx.compose.ui.node.d_2.c)
        // Comes before the field in a Top-arranged column, so the label sits above it.
        ComposeComponents.showWhiteText(
            0,
            composer,
            com.bumptech.glide.c_2.G(com.kyivstar.tv.nonmarket.R.string.auth_input_mobile_number, composer),
            f0.c_2.q(Modifier, 0.0f, 0.0f, 0.0f, SpacingToken.small, 7)
        )
        val inputModifier = a2.c_2.d(Modifier, inputFocusRequester)
        val needRebuildV5 = composer.f(buttonFocusRequester) or composer.f(inputFocusRequester)
        var inputFocusValue = composer.N()
        if (needRebuildV5 || inputFocusValue == saveableComposer) {
            inputFocusValue = FocusPropertiesBlock(buttonFocusRequester, inputFocusRequester, 1)
            composer.j0(inputFocusValue)
        }
        val textFieldModifier = p0_2.A(a2.c_2.b(inputModifier, inputFocusValue as (Any?) -> Unit), "MobileNumberAuthTextField")
        val phoneNumber = uiState.phoneNumber
        val keyboardOptions = j0_2(4, 115)
        val inputChanged = onInputChanged
        val needRebuildV6 = composer.f(inputChanged)
        var keyboardAction = composer.N()
        if (needRebuildV6 || keyboardAction == saveableComposer) {
            keyboardAction = ActionLambda(0, inputChanged)
            composer.j0(keyboardAction)
        }
        val action = keyboardAction as (Any?) -> Unit
        // One ActionLambda fills all six slots, so Done, Go, Next, Previous, Search and Send all
        // run the same callback built from onInputChanged.
        val keyboardActions = KeyboardActions(action, action, action, action, action, action)
        val isError = uiState.isError
        var transformation = composer.N()
        if (transformation == saveableComposer) {
            transformation = NumberVisualTransformation.instance
            composer.j0(transformation)
        }
        val enabled = uiState.enabled
        val needRebuildV7 = composer.f(uiState) or composer.f(inputChanged)
        var valueChange = composer.N()
        if (needRebuildV7 || valueChange == saveableComposer) {
            // Keyed on both uiState and onInputChanged, so a new state object or a new callback
            // yields a new CallbackWrapper.
            valueChange = CallbackWrapper(0, uiState, inputChanged)
            composer.j0(valueChange)
        }
        ComposeComponents.showTextField(
            textFieldModifier,
            phoneNumber,
            valueChange as (Any?) -> Unit,
            transformation as VisualTransformation,
            keyboardOptions,
            keyboardActions,
            ComposableLambdas.fieldContent,
            false,
            null,
            false,
            0,
            0,
            0.0f,
            0.0f,
            0,
            null,
            isError,
            enabled,
            false,
            0.0f,
            composer,
            1600512,
            0,
            0,
            6815616
        )
        // composer.p(true) closes the composer.c0() column, and composer.p(false) closes
        // composer.Y(-1344553870). Dropping or reordering either call breaks the pairing.
        composer.p(true)
        composer.p(false)
    }
}
