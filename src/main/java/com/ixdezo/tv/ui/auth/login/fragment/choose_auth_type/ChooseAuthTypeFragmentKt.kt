/*
 * Draws the login choice screen in Compose over the app background with screen padding. A column
 * with space between puts the title and subtitle at the top, the button group in the middle and
 * the agreement text at the bottom. Only the mobile number button carries the passed focus
 * requester, so the focus request at first composition lands on that button. The QR button depends
 * on the state argument, which the fragment collects from its view model.
 */
package com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.SpacingToken
import app.ui.compose5.TextButton
import app.ui.compose5.showTitleSubtitle
import com.ixdezo.tv.ui.auth.login.utils.ChooseAuthType
import com.kyivstar.tv.nonmarket.R
import theme.Dimens
import typography.TextColors
import ya0.QrLoginEnabledState
import androidx.compose.ui.focus.FocusRequester as FocusRequesterHandle

/**
 * The login choice: its title and subtitle, a button for each way to log in (mobile number, personal account and,
 * while the QR login is on, the QR code) that hands its way to [onAuthTypeSelected], and the agreement below.
 */
@Composable
fun ChooseLoginScreen(onAuthTypeSelected: (ChooseAuthType) -> Unit, focusStateHolder: FocusRequesterHandle, state: QrLoginEnabledState) {
    // Keyed on Unit, so the first button takes focus once when the screen enters composition, not on
    // recomposition.
    LaunchedEffect(Unit) {
        // The requester must be attached to a focusable node before requestFocus can move focus;
        // the mobile number button below is the only node that attaches it.
        focusStateHolder.requestFocus()
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.app_background_color))
            .padding(SpacingToken.screenPadding.dp)
    ) {
        // With SpaceBetween, the first child sits at the top, the last at the bottom and the
        // middle one is centred in the space between them.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            showTitleSubtitle(
                title = stringResource(R.string.auth_login_or_signup),
                subtitle = stringResource(R.string.auth_advantage_kyivstar)
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The test tags give each button a stable name for UI tests; the buttons after
                // this one are spaced from it by their own top padding.
                TextButton(
                    modifier = Modifier.width(Dimens.buttonWidth).focusRequester(focusStateHolder).testTag("MobileNumberButton"),
                    text = stringResource(R.string.auth_mobile_number),
                    onBtnClick = { onAuthTypeSelected(ChooseAuthType.MOBILE_NUMBER) }
                )
                // No focus requester here, so this button gets focus only when the user moves to
                // it.
                TextButton(
                    modifier = Modifier.padding(top = SpacingToken.buttonSpacing).width(Dimens.buttonWidth).testTag("PersonalAccountButton"),
                    text = stringResource(R.string.auth_personal_account),
                    onBtnClick = { onAuthTypeSelected(ChooseAuthType.PERSONAL_ACCOUNT) }
                )
                // Read on each recomposition, so a change of isEnabled adds or removes the QR
                // button without affecting the other two.
                if (state.isEnabled) {
                    TextButton(
                        modifier = Modifier.padding(top = SpacingToken.buttonSpacing).width(Dimens.buttonWidth).testTag("QRCodeButton"),
                        text = stringResource(R.string.auth_sign_up_via_qr),
                        onBtnClick = { onAuthTypeSelected(ChooseAuthType.QR_CODE) }
                    )
                }
            }
            // The gray colour is given both as the color parameter and in the copied style; when
            // both are set, the color parameter is the one Compose uses.
            Text(
                text = stringResource(R.string.auth_agreement),
                color = colorResource(R.color.gray_300),
                textAlign = TextAlign.Center,
                style = TextColors.bodyStyle().copy(color = colorResource(R.color.gray_300))
            )
        }
    }
}
