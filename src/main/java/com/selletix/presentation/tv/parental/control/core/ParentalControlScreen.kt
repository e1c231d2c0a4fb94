/*
 * Draws the parental-control password screen for a TV remote and turns user actions into intents
 * for the caller. It only reads the given state (the password text, an optional error string
 * resource and a loading flag), and every change goes back through onIntent. Three remembered
 * FocusRequesters link the back button, the password field and the lower text button, so D-pad
 * moves jump between them along set paths. The password field takes focus once, when the screen
 * first appears.
 */
package com.selletix.presentation.tv.parental.control.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.style.TextAlign
import com.kyivstar.tv.nonmarket.R
import theme.ColorTokens
import parentalcontrol.ParentalControlDimens
import app.ui.compose5.TextButton
import typography.TextColors.bodyStyle as bodyTextStyle
import typography.TextColors.bodyStyle as errorTextStyle
import typography.TextColors.labelStyle as labelTextStyle
import typography.TextColors.titleStyle as titleTextStyle
import parentalcontrol.BackClicked
import parentalcontrol.CloseClicked
import parentalcontrol.ConfirmClicked
import parentalcontrol.ParentalControlEvent as ParentalControlIntent
import parentalcontrol.ParentalControlScreenState as ParentalControlState
import parentalcontrol.OnPasswordChanged as PasswordChanged
import app.ui.compose5.BackButton
import app.ui.compose5.TextInputField
import app.theme.SpacingToken
import parentalcontrol.ParentalControlDimens as ThumbnailSizes

@Composable
internal fun ParentalControlScreen(
    state: ParentalControlState,
    onIntent: (ParentalControlIntent) -> Unit
) {
    // Read once and used twice: for the message text and for the field's error flag, so the two
    // always agree.
    val errorRes = state.errorRes
    // The requesters are remembered so the same instances survive recomposition; new instances on
    // each pass would break the focus links set below.
    val backFocusRequester = remember { FocusRequester() }
    val passwordFocusRequester = remember { FocusRequester() }
    val forgotFocusRequester = remember { FocusRequester() }

    // Keyed on Unit, so it runs once when the screen enters composition and not on each state
    // change. The password field gets the first focus, and later typing or errors do not pull
    // focus back to it.
    LaunchedEffect(Unit) {
        passwordFocusRequester.requestFocus()
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = ColorTokens.background,
                shape = RectangleShape
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // The back button is placed over the column in the Box's top-start corner. Its focus
        // lambda sends a right press to the password field.
        BackButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(
                    start = SpacingToken.screenHorizontalPadding,
                    top = ParentalControlDimens.backButtonTopPadding
                ),
            size = SpacingToken.controlSpacing,
            focusRequester = backFocusRequester,
            focusProperties = { right = passwordFocusRequester },
            onClick = { onIntent(BackClicked) }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = SpacingToken.contentTopPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.parental_control_upsell_title),
                modifier = Modifier.width(ParentalControlDimens.textWidth),
                color = ColorTokens.textPrimary,
                textAlign = TextAlign.Center,
                style = titleTextStyle(),
            )

            Text(
                text = stringResource(R.string.parental_control_upsell_description),
                modifier = Modifier
                    .width(ParentalControlDimens.textWidth)
                    .padding(top = SpacingToken.itemSpacing),
                color = ColorTokens.textSecondary,
                textAlign = TextAlign.Center,
                style = bodyTextStyle(),
            )

            // With no error, this Text is kept with empty text rather than removed, so its slot
            // stays in the column. The resource is only resolved when errorRes is non-null.
            Text(
                text = errorRes?.let { stringResource(it) } ?: "",
                modifier = Modifier
                    .width(ParentalControlDimens.textWidth)
                    .padding(top = SpacingToken.itemSpacing),
                color = ColorTokens.error,
                textAlign = TextAlign.Center,
                style = errorTextStyle(),
            )

            Spacer(modifier = Modifier.height(SpacingToken.sectionSpacing))

            // The label and the field share one fixed-width column, so the label lines up with the
            // input's left edge.
            Column(modifier = Modifier.width(ThumbnailSizes.formWidth)) {
                Text(
                    text = stringResource(R.string.auth_password_with_dots),
                    modifier = Modifier.padding(bottom = SpacingToken.itemSpacing),
                    color = ColorTokens.textPrimary,
                    style = labelTextStyle(),
                )

                // Up goes to the back button and down to the text button below. This mirrors the
                // links those two set back to this field.
                TextInputField(
                    modifier = Modifier
                        .focusRequester(passwordFocusRequester)
                        .focusProperties {
                            up = backFocusRequester
                            down = forgotFocusRequester
                        },
                    value = state.password,
                    onValueChange = { onIntent(PasswordChanged(it)) },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    keyboardActions = KeyboardActions(onAny = { onIntent(ConfirmClicked) }),
                    singleLine = true,
                    isError = errorRes != null,
                    isLoading = state.isLoading,
                )
            }

            // Left jumps straight to the back button and up returns to the password field. A click
            // sends CloseClicked.
            TextButton(
                text = stringResource(R.string.purchase_password_btn_forgot),
                modifier = Modifier
                    .width(ThumbnailSizes.formWidth)
                    .padding(top = SpacingToken.controlSpacing)
                    .focusRequester(forgotFocusRequester)
                    .focusProperties {
                        up = passwordFocusRequester
                        left = backFocusRequester
                    },
                height = ThumbnailSizes.buttonHeight,
                cornerRadius = SpacingToken.itemSpacing,
                textStyle = bodyTextStyle(),
                onBtnClick = { onIntent(CloseClicked) }
            )
        }
    }
}
