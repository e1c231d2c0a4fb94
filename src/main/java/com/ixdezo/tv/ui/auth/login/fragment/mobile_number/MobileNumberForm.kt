/*
 * Builds the mobile-number login form and the OTP error popup, and routes the form's events to its
 * view model. The form only reads a MobileNumberState. Every user action becomes a
 * MobileNumberEvent passed to onViewModelEvent, and onEvent turns that event into a state update,
 * a view-model call or a launched coroutine. The popup picks its three texts from the popup type
 * and falls back to the server error texts.
 */
package com.ixdezo.tv.ui.auth.login.fragment.mobile_number

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.auth.mobile.MobileNumberState
import com.kyivstar.tv.nonmarket.R
import components.ActionButton
import components.ErrorText
import components.FieldTitle
import components.PhoneTextField
import inputstate.InputState
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import otpstate.OtpCannotBeGeneratedMessage
import otpstate.OtpPopupData
import otpstate.OtpServerErrorMessage
import otpstate.OtpTooManyRequestsMessage
import typography.TextColors

/** What the mobile number form asks of its view model. */
sealed interface MobileNumberEvent {
    /** The user typed; [number] is the field's whole text. */
    data class NumberChanged(val number: String) : MobileNumberEvent

    /** The user pressed continue: the number is checked and a code requested. */
    data object Continue : MobileNumberEvent

    /** The user chose to log in with a QR code instead. */
    data object QrCodeLogin : MobileNumberEvent

    /** The number field gained focus; a shown error is cleared. */
    data object FieldFocused : MobileNumberEvent
}

/** Runs the form's [event] on the view model. */
internal fun MobileNumberViewModel.onEvent(event: MobileNumberEvent) {
    // Text changes only copy the new text into state; the number is checked only when Continue
    // arrives.
    when (event) {
        is MobileNumberEvent.NumberChanged -> state.update { it.copy(mobileNumber = event.number) }
        // Reached from both the keyboard's Done action and the next button.
        MobileNumberEvent.Continue -> continueWithMobileNumber()
        MobileNumberEvent.QrCodeLogin -> navigateToQrCodeLogin()
        // Focus does nothing unless an error is shown. In that case onErrorConsumedTask() supplies
        // the block, which runs in viewModelScope and is cancelled with the view model.
        MobileNumberEvent.FieldFocused -> if (state.value.isError) viewModelScope.launch(block = onErrorConsumedTask())
    }
}

/** The number field with its title and error, the continue button and the QR code login button. */
@Composable
fun MobileNumberForm(
    state: MobileNumberState,
    mobileTextFieldRequester: FocusRequester,
    onViewModelEvent: (MobileNumberEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Children are centered horizontally with 16dp between each pair, in the order the calls below
    // appear.
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = stringResource(R.string.auth_login_or_signup), style = TextColors.titleStyle())
        FieldTitle(text = stringResource(R.string.auth_input_mobile_number))
        // onValueChange keeps only digits before sending the text; for example, "067 12-3" is sent
        // as "067123". onFocusChanged fires on every focus change, but only gaining focus sends
        // FieldFocused. The field is disabled while loading and marked as an error whenever
        // state.isError is set, whatever the error kind.
        PhoneTextField(
            modifier = Modifier
                .focusRequester(mobileTextFieldRequester)
                .onFocusChanged { if (it.isFocused) onViewModelEvent(MobileNumberEvent.FieldFocused) },
            value = state.mobileNumber,
            onValueChange = { onViewModelEvent(MobileNumberEvent.NumberChanged(it.filter(Char::isDigit))) },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            keyboardActions = KeyboardActions(onDone = { onViewModelEvent(MobileNumberEvent.Continue) }),
            leadingContent = { Text(text = stringResource(R.string.auth_phone_start), style = TextColors.bodyStyle()) },
            isError = state.isError,
            enabled = !state.isLoading,
        )
        // Only the EMPTY input state puts text under the field; other error states just mark the
        // field.
        if (state.isError && state.resError == InputState.EMPTY) {
            ErrorText(text = stringResource(R.string.validator_error_empty))
        }
        // Clicks made while loading are dropped here, in the click handler; no enabled flag is
        // passed to the button.
        ActionButton(text = stringResource(R.string.enter_pin_code_button_next), onClick = {
            if (!state.isLoading) onViewModelEvent(MobileNumberEvent.Continue)
        })
        // Unlike the next button, this one sends its event even while a request is loading.
        ActionButton(text = stringResource(R.string.auth_sign_up_via_qr), onClick = {
            onViewModelEvent(MobileNumberEvent.QrCodeLogin)
        })
    }
}

/** The popup's title, description and its one button, which runs [onClick]. */
@Composable
fun LoginPopupContent(popup: OtpPopupData, onClick: () -> Unit, onDismiss: () -> Unit) {
    // The chosen Triple of string resource ids is destructured into the title, the description and
    // the button text.
    val (title, description, button) = when (popup) {
        OtpTooManyRequestsMessage -> Triple(
            R.string.otp_error_exceeded_count_title,
            R.string.otp_error_exceeded_count_description,
            R.string.otp_error_exceeded_count_button,
        )
        OtpCannotBeGeneratedMessage -> Triple(
            R.string.otp_error_exceeded_time_title,
            R.string.otp_error_exceeded_time_description,
            R.string.otp_error_exceeded_time_button,
        )
        // OtpServerErrorMessage and the else branch give the same texts, so any other OtpPopupData
        // shows the server error texts until it gets its own branch.
        OtpServerErrorMessage -> Triple(
            R.string.otp_error_server_title,
            R.string.otp_error_server_description,
            R.string.otp_error_server_button,
        )
        else -> Triple(
            R.string.otp_error_server_title,
            R.string.otp_error_server_description,
            R.string.otp_error_server_button,
        )
    }
    // The popup paints the app background color behind its content and pads it by 32dp on every
    // side.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.app_background_color))
            .padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        Text(text = stringResource(title), style = TextColors.titleStyle())
        Text(text = stringResource(description), style = TextColors.bodyStyle())
        // This button is the popup's only action and runs onClick as given.
        ActionButton(text = stringResource(button), onClick = onClick)
    }
}
