/*
 * Draws the OTP entry screen inside a ConstraintLayout. invoke runs Content in the caller's
 * composition, and Content places a back button, a header with the formatted phone number, an
 * inline field error when one applies, and a column holding the code field and the resend button.
 * Every shown value is read from fieldData, and user input leaves only as OtpEvent objects passed
 * to onCodeSubmit. Three FocusRequesters tie the back button, the code field and the resend button
 * into one D-pad focus graph, so their focusProperties blocks must be edited together.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp

import androidx.compose.ui.focus.FocusRequester


import otpstate.OtpState


import com.kyivstar.tv.nonmarket.R


import androidx.compose.runtime.Composer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope as j
import app.formatting.then
import app.ui.compose5.TextButton
import app.ui.compose5.TextInputField
import app.ui.util3.formatPhoneNumber
import authevent.CodeChanged
import authevent.OtpEvent
import authevent.ResendCode
import authevent.SubmitCode
import components.BackButton
import components.ErrorText
import components.FieldLabel
import components.ScreenHeader
import inputstate.InputState
import theme.Dimens

/**
 * fieldData is read on every pass. focusRequester1, 2 and 3 belong to the back button, the code
 * field and the resend button, and a back button click calls onSubmit.
 */
class OtpContentConstraintLayoutLambda5(
    val codeState: MutableState<*>,
    val scope: j,
    val onBack: Function0<*>,
    val focusRequester1: FocusRequester,
    val focusRequester2: FocusRequester,
    val onSubmit: Function0<*>,
    val fieldData: OtpState,
    val onDismiss: Function0<*>,
    val focusRequester3: FocusRequester,
    val onCodeSubmit: Function1<*, *>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The cast relies on a @Composable lambda being callable with a Composer and the changed
        // mask, so Content runs in the caller's composition.
        val content: @Composable () -> Unit = { Content() }
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * The screen's ConstraintLayout content: back button, title with the phone number, an inline
     * error, and a column with the code field and the resend button.
     */
    @Composable
    private fun Content() {
        // Writing the tracker and resetting the scope start each content pass of the layout.
        (codeState as MutableState<Unit>).then(Unit, scope)
        // All field and button events go through this one callback: CodeChanged on each edit,
        // SubmitCode on any IME action, and ResendCode on the resend click.
        val onEvent = onCodeSubmit as (OtpEvent) -> Any?
        with(scope) {
            // All four references are created before the error branch, so errorRef exists even on
            // passes that draw no error text.
            val (backRef, titleRef, contentRef, errorRef) = createRefs()
            BackButton(
                modifier = Modifier
                    .constrainAs(backRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .padding(start = Dimens.screenPadding, top = Dimens.topPadding)
                    .focusRequester(focusRequester1)
                    .focusProperties {
                        // Up stays on the back button, and down moves to the code field.
                        up = focusRequester1
                        down = focusRequester2
                    },
                onClick = onSubmit as () -> Unit,
            )
            ScreenHeader(
                modifier = Modifier
                    .constrainAs(titleRef) {
                        top.linkTo(parent.top)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = Dimens.topPadding),
                title = formatPhoneNumber(fieldData.mobileNumber),
                subtitle = stringResource(R.string.auth_code_will_be_sent),
            )
            // A popup error is drawn by the screen itself; only a field error is shown inline.
            if (fieldData.hasError && fieldData.popup == null) {
                ErrorText(
                    modifier = Modifier
                        .constrainAs(errorRef) {
                            top.linkTo(titleRef.bottom)
                            centerHorizontallyTo(parent)
                        }
                        .padding(top = Dimens.medium)
                        .testTag("AuthTextFiledError"),
                    text = stringResource(errorMessage(fieldData.inputState)),
                )
            }
            Column(
                modifier = Modifier
                    .width(Dimens.contentWidth)
                    .constrainAs(contentRef) {
                        // Like the error text, the column hangs off titleRef.bottom and not off
                        // errorRef; its 54.dp top padding, not a link, is what separates it from
                        // the title.
                        top.linkTo(titleRef.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = 54.dp)
            ) {
                FieldLabel(
                    text = stringResource(R.string.auth_input_code),
                    modifier = Modifier.padding(bottom = Dimens.labelBottom),
                )
                // Each edit emits CodeChanged with the raw text. value shows only fieldData.code,
                // so the event's handler decides whether an edit is kept.
                TextInputField(
                    modifier = Modifier
                        .focusRequester(focusRequester2)
                        .focusProperties {
                            up = focusRequester1
                            down = focusRequester3
                            // Left and right point back to the field itself, so horizontal D-pad
                            // presses keep focus here.
                            left = focusRequester2
                            right = focusRequester2
                        }
                        .testTag("OtpAuthTextField"),
                    value = fieldData.code,
                    onValueChange = { onEvent(CodeChanged(it)) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    keyboardActions = KeyboardActions(onAny = { onEvent(SubmitCode) }),
                    singleLine = true,
                    isError = fieldData.hasError,
                    isLoading = fieldData.isLoading,
                )
                // The countdown is shown as 00:SS while the timer runs, and left out at zero.
                val seconds = fieldData.resendTimerSeconds
                // For example, 7 gives "00:07", 42 gives "00:42", and 0 or any negative value
                // gives an empty string.
                val countdown = if (seconds > 0) (if (seconds > 9) "00:" else "00:0") + seconds else ""
                // A click sends ResendCode and then moves focus back to the code field.
                TextButton(
                    modifier = Modifier
                        .padding(top = Dimens.medium)
                        .focusRequester(focusRequester3)
                        .focusProperties {
                            up = focusRequester2
                            // Up returns to the code field, left jumps to the back button, and
                            // right and down keep focus on this button.
                            left = focusRequester1
                            right = focusRequester3
                            down = focusRequester3
                        },
                    enabled = fieldData.isResendAvailable,
                    text = stringResource(R.string.auth_get_new_code, countdown),
                    onBtnClick = {
                        onEvent(ResendCode)
                        focusRequester2.requestFocus()
                    },
                )
            }
        }
    }

    /** The text resource of a code field error. */
    private fun errorMessage(state: InputState): Int = when (state) {
        // This is only reached when hasError is set and no popup is shown; any InputState other
        // than EMPTY and INVALID falls back to the generic error text.
        InputState.EMPTY -> R.string.validator_error_empty
        InputState.INVALID -> R.string.one_time_code_error
        else -> R.string.error
    }
}
