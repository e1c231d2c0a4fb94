/*
 * Builds the TV sign-in screen where the user picks between signing in by personal account and by
 * mobile number. A ConstraintLayout stacks a back button, a header, a description, and two action
 * buttons side by side, with support text pinned to the bottom. The caller passes three
 * FocusRequesters, and each one is attached to exactly one element here. Explicit focusProperties
 * then make the back button and the two action buttons a closed focus group. The contentSlot
 * callback serves as the back button's click and is also handed to ErrorDialog, which is composed
 * only while uiState.serverError is non-null.
 */
package com.ixdezo.tv.ui.auth.login.fragment.otp_multiple_account

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import theme.ColorTokens
import app.theme.SpacingToken as SizeToken
import app.theme.SpacingToken
import typography.TextColors
import components.BackButton
import app.ui.compose5.TextButton
import app.ui.dialogs.ErrorDialog
import app.util.SharedHelpers
import auth.otp.state.OtpWithMultipleAccountsState
import com.kyivstar.tv.nonmarket.R

@Composable
fun OtpWithMultipleAccountsContent(
    backHandler: FocusRequester,
    onBack: FocusRequester,
    contentSlot: () -> Unit,
    uiState: OtpWithMultipleAccountsState,
    errorContent: () -> Unit,
    secondaryCallback: FocusRequester,
    personalAccountAction: () -> Unit,
    mobileNumberAction: () -> Unit,
) {
    ConstraintLayout {
        // The ref names do not follow screen order: ref1 is the back button, ref2 the header, ref3
        // the description, ref6 the personal-account button, ref5 the mobile-number button and
        // ref4 the bottom support text.
        val (ref1, ref2, ref3, ref4, ref5, ref6) = createRefs()
        BackButton(
            modifier = Modifier
                .constrainAs(ref1) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(start = SizeToken.screenStart, top = SpacingToken.screenTop)
                .focusRequester(backHandler)
                .focusProperties {
                    // Up from the back button points back to itself, so focus cannot leave upward.
                    // Down goes to the requester named onBack, which is attached to the
                    // personal-account button below.
                    up = backHandler
                    down = onBack
                },
            onClick = contentSlot,
        )
        // The error dialog shows whenever a server error exists.
        if (uiState.serverError != null) {
            // ErrorDialog receives errorContent together with the same contentSlot lambda that the
            // back button uses as its click.
            ErrorDialog(errorContent, contentSlot)
        }
        Text(
            text = stringResource(R.string.auth_by_personal_account_header),
            modifier = Modifier
                .width(500.dp)
                .constrainAs(ref2) {
                    // Header, description and buttons form a vertical chain, each linked to the
                    // bottom of the element above. Moving or removing one shifts everything below
                    // it.
                    top.linkTo(ref1.bottom)
                    start.linkTo(parent.start)
                }
                .padding(start = SizeToken.screenStart, top = SizeToken.headerTop)
                .testTag("MultipleAccount"),
            color = Color.White,
            style = TextColors.headerTextStyle(),
        )
        Text(
            text = stringResource(R.string.auth_by_personal_account_description),
            modifier = Modifier
                .width(SizeToken.descriptionWidth)
                .constrainAs(ref3) {
                    top.linkTo(ref2.bottom)
                    start.linkTo(parent.start)
                }
                .padding(start = SizeToken.screenStart, top = SpacingToken.itemGap),
            color = ColorTokens.secondaryText,
            style = TextColors.descriptionTextStyle(),
        )
        TextButton(
            modifier = Modifier
                .constrainAs(ref6) {
                    top.linkTo(ref3.bottom)
                    start.linkTo(parent.start)
                }
                .width(400.dp)
                .focusRequester(onBack)
                .focusProperties {
                    // From the personal-account button, up returns to the back button and right
                    // moves to the mobile-number button. Left points to this button's own
                    // requester, so focus stays put at the left edge.
                    up = backHandler
                    right = secondaryCallback
                    left = onBack
                }
                .padding(start = SizeToken.screenStart, top = SizeToken.buttonTop)
                .testTag("ByPersonalAccount"),
            text = stringResource(R.string.auth_by_personal_account_button1),
            onBtnClick = personalAccountAction,
        )
        TextButton(
            modifier = Modifier
                .width(350.dp)
                .constrainAs(ref5) {
                    // The mobile-number button is placed after the personal-account button's end,
                    // so its horizontal position depends on that button's 400.dp width.
                    start.linkTo(ref6.end)
                    top.linkTo(ref3.bottom)
                }
                .padding(start = SpacingToken.itemGap, top = SizeToken.buttonTop)
                .focusRequester(secondaryCallback)
                .focusProperties {
                    // Right points to this button's own requester, so focus stops at the right
                    // edge. Left returns to the personal-account button, and up goes to the back
                    // button.
                    up = backHandler
                    left = onBack
                    right = secondaryCallback
                }
                .testTag("ByMobileNumber"),
            text = stringResource(R.string.auth_by_personal_account_button2),
            onBtnClick = mobileNumberAction,
        )
        SharedHelpers.FailureSupportText(
            modifier = Modifier
                .constrainAs(ref4) {
                    // The support text is anchored to the parent bottom rather than to the chain
                    // above, so it stays at the bottom regardless of the content height.
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                }
                .padding(start = SizeToken.screenStart, bottom = SpacingToken.screenBottom),
        )
    }
}
