/*
 * Renders, inside a ConstraintLayout scope, the screen tagged AccountNotConnected: a back button,
 * a header whose title carries the formatted phone number, an inline error or an error dialog, and
 * a column with a labelled phone field and two action buttons. invoke takes the Composer and
 * change flags and runs the composable Content with them. Four FocusRequesters link the back
 * button, phone field and both buttons into one vertical focus chain through focusProperties.
 * Field edits and keyboard actions leave as NumberChanged and SubmitPressed events through
 * onNavigate, while each button calls its own callback.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number_not_connected

import com.kyivstar.tv.nonmarket.R
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.MutableState as MutableValue
import androidx.compose.runtime.Composer as UiComposer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester as FocusHandle
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope as ConstraintsScope
import app.formatting.then
import app.state2.PersonalAccountNotConnectedState as PersonalAccountNotConnectedUiState
import app.ui.compose5.showPhoneStartText
import app.ui.dialogs.ErrorDialog
import app.ui.util3.formatPhoneNumber
import components.ActionButton
import components.BackButton
import components.ErrorText
import components.FieldLabel
import components.PhoneTextField
import components.ScreenHeader
import inputstate.InputState
import numberinput.NumberChanged
import numberinput.SubmitPressed
import theme.Dimens

class PersonalAccountContentLambda(
    @JvmField val expandedState: MutableValue<Unit>,
    @JvmField val constraintScope: ConstraintsScope,
    @JvmField val onCallbackClick: () -> Any?,
    @JvmField val focusRequester: FocusHandle,
    @JvmField val onMobileNumberClick: () -> Any?,
    @JvmField val uiState: PersonalAccountNotConnectedUiState,
    @JvmField val mobileFocusRequester: FocusHandle,
    @JvmField val onMobileNumberFocus: () -> Any?,
    @JvmField val onNavigate: (Any?) -> Any?,
    @JvmField val callbackFocusRequester: FocusHandle,
    @JvmField val onRequestCallback: () -> Any?,
    @JvmField val promocodeFocusRequester: FocusHandle,
    @JvmField val onHavePromocodeClick: () -> Any?
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val content: @Composable () -> Unit = { Content() }
        // At runtime a @Composable () -> Unit is a function of (Composer, Int), so this cast hands
        // Content the caller's composer and flags; p1 must be a Composer and p2 a Number, or the
        // casts throw before anything is drawn.
        @Suppress("UNCHECKED_CAST")
        (content as (UiComposer, Int) -> Unit).invoke(p1 as UiComposer, (p2 as Number).toInt())
        return Unit
    }

    /**
     * The screen's ConstraintLayout content: top button, header with the phone number, an inline
     * error or the server-error popup, and a column with the phone field and two buttons.
     */
    @Composable
    private fun Content() {
        // Writing the tracker and resetting the scope start each content pass of the layout.
        expandedState.then(Unit, constraintScope)
        val state = uiState
        with(constraintScope) {
            // One createRefs call gives all four references; errorRef gets constraints only in the
            // branch that shows inline error text.
            val (topBarRef, headerRef, inputColumnRef, errorRef) = createRefs()
            BackButton(
                modifier = Modifier
                    .constrainAs(topBarRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(start = Dimens.screenPadding, top = Dimens.topPadding)
                    .focusRequester(focusRequester)
                    .focusProperties {
                        // Up points at the button itself, so moving up from the top item keeps
                        // focus there; down goes to the phone field.
                        up = focusRequester
                        down = mobileFocusRequester
                    },
                onClick = { onMobileNumberClick() },
            )
            ScreenHeader(
                modifier = Modifier
                    .constrainAs(headerRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = Dimens.topPadding)
                    .testTag("AccountNotConnected"),
                title = stringResource(R.string.auth_tv_service_not_connected, formatPhoneNumber(state.mobileNumber)),
                subtitle = stringResource(R.string.auth_order_call),
            )
            if (state.isError) {
                // A server failure opens the error popup; a field error is shown as text.
                if (state.serverError == null) {
                    ErrorText(
                        modifier = Modifier
                            .constrainAs(errorRef) {
                                // The error text and the input column both link their tops to
                                // headerRef.bottom; only their top paddings, Dimens.medium here
                                // and inputTopPadding on the column, separate them.
                                top.linkTo(headerRef.bottom)
                                centerHorizontallyTo(parent)
                            }
                            .padding(top = Dimens.medium)
                            .testTag("AuthTextFiledError"),
                        text = stringResource(errorMessage(state.resError)),
                    )
                } else {
                    // The dialog stays composed on every pass while serverError is non-null;
                    // dismissing calls onMobileNumberFocus, and back calls onMobileNumberClick,
                    // the same callback as the back button.
                    ErrorDialog(onDismiss = { onMobileNumberFocus() }, onBack = { onMobileNumberClick() })
                }
            }
            Column(
                modifier = Modifier
                    .width(Dimens.inputWidth)
                    .constrainAs(inputColumnRef) {
                        top.linkTo(headerRef.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = Dimens.inputTopPadding)
            ) {
                FieldLabel(
                    text = stringResource(R.string.auth_input_mobile_number),
                    modifier = Modifier.padding(bottom = Dimens.labelBottom),
                )
                // The field shows uiState.mobileNumber and keeps no typed text of its own: each
                // edit goes out as NumberChanged and any keyboard action as SubmitPressed, both
                // through onNavigate; it is disabled while isLoading is true and flagged whenever
                // isError is.
                PhoneTextField(
                    modifier = Modifier
                        .focusRequester(mobileFocusRequester)
                        .focusProperties {
                            up = focusRequester
                            down = callbackFocusRequester
                            // Left and right lead back to the field, so horizontal moves keep
                            // focus on it.
                            left = mobileFocusRequester
                            right = mobileFocusRequester
                        },
                    value = state.mobileNumber,
                    onValueChange = { onNavigate(NumberChanged(it)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
                    keyboardActions = KeyboardActions(onAny = { onNavigate(SubmitPressed) }),
                    leadingContent = { showPhoneStartText() },
                    isError = state.isError,
                    enabled = !state.isLoading,
                )
                // Up returns to the field, left jumps to the back button, right stays here and
                // down reaches the promocode button; the .dp turns buttonTopPadding, a plain
                // number, into padding.
                ActionButton(
                    modifier = Modifier
                        .focusRequester(callbackFocusRequester)
                        .focusProperties {
                            up = mobileFocusRequester
                            left = focusRequester
                            right = callbackFocusRequester
                            down = promocodeFocusRequester
                        }
                        .padding(top = Dimens.buttonTopPadding.dp)
                        .testTag("RequestCallback"),
                    text = stringResource(R.string.auth_call_me_back),
                    onClick = { onRequestCallback() },
                )
                ActionButton(
                    modifier = Modifier
                        .focusRequester(promocodeFocusRequester)
                        .focusProperties {
                            up = callbackFocusRequester
                            left = focusRequester
                            right = promocodeFocusRequester
                            // Down and right both stay on this button, so it ends the chain; left,
                            // as on the call-back button, jumps to the back button.
                            down = promocodeFocusRequester
                        }
                        .padding(top = Dimens.buttonTopPadding.dp)
                        .testTag("HavePromocode"),
                    text = stringResource(R.string.auth_i_have_promocode),
                    onClick = { onHavePromocodeClick() },
                )
            }
        }
    }

    /** The text resource of a phone field error. */
    private fun errorMessage(state: InputState): Int = when (state) {
        // Only EMPTY has its own message; every other InputState shows the generic error string.
        InputState.EMPTY -> R.string.validator_error_empty
        else -> R.string.error
    }
}
