/*
 * Lays out the account-number entry screen: a back button at the top left, a centred title, an
 * optional error line, and a labelled text field below the title. Two focus requesters link the
 * back button and the field for D-pad moves. The field sends both text edits and keyboard actions
 * through onValueChange, passing the current text when a keyboard action fires.
 */
package com.ixdezo.tv.ui.auth.login.fragment.personal_account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import auth.AuthErrors
import com.kyivstar.tv.nonmarket.R
import components.AuthTextField
import components.BackButton
import components.ErrorText
import components.FieldLabel
import state.AccountInputState
import theme.TextSizes as FontSizes
import theme.Fonts
import theme.Dimens as Paddings
import theme.Sizes

@Composable
fun PersonalAccountContent(
    focusRequester: FocusRequester,
    secondFocusRequester: FocusRequester,
    onNext: () -> Unit,
    uiState: AccountInputState,
    onValueChange: (String) -> Unit
) {
    ConstraintLayout {
        // checkButton places the input column and text places the error line, whatever their names
        // suggest.
        val (title, subTitle, checkButton, text) = createRefs()

        BackButton(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(start = Sizes.screenHorizontal, top = Paddings.large)
                .focusRequester(focusRequester)
                .focusProperties {
                    // From the back button, up keeps focus on the button itself and down moves to
                    // the text field that holds secondFocusRequester.
                    up = focusRequester
                    down = secondFocusRequester
                },
            onClick = onNext
        )

        Text(
            text = stringResource(R.string.auth_account_number),
            style = LocalTextStyle.current.copy(
                fontSize = FontSizes.title,
                fontWeight = FontWeight.Medium,
                fontFamily = Fonts.main,
                lineHeight = FontSizes.titleLineHeight
            ),
            color = colorResource(R.color.white200),
            modifier = Modifier
                .constrainAs(subTitle) {
                    top.linkTo(parent.top)
                    centerHorizontallyTo(parent)
                }
                .padding(top = Paddings.large),
            textAlign = TextAlign.Center
        )

        // Error text is hidden for the empty error even when the state is flagged as an error
        if (uiState.isError && uiState.error != AuthErrors.EMPTY) {
            // The message comes from the error's messageRes, so every non-EMPTY error must carry a
            // valid string resource.
            ErrorText(
                text = stringResource(uiState.error.messageRes),
                modifier = Modifier
                    .constrainAs(text) {
                        top.linkTo(subTitle.bottom)
                        centerHorizontallyTo(parent)
                    }
                    .padding(top = Paddings.small)
                    .testTag("AuthTextFiledError")
            )
        }

        Column(
            modifier = Modifier
                .width(Sizes.fieldWidth)
                .constrainAs(checkButton) {
                    // The column and the error line both hang from the title's bottom and are not
                    // linked to each other. The column's 82.dp top padding leaves the gap where
                    // the error line appears, so showing or hiding the error never moves the
                    // field.
                    top.linkTo(subTitle.bottom)
                    centerHorizontallyTo(parent)
                }
                .padding(top = 82.dp)
        ) {
            FieldLabel(
                text = stringResource(R.string.auth_account_number_with_dots),
                modifier = Modifier.padding(bottom = Paddings.small)
            )
            AuthTextField(
                modifier = Modifier
                    .focusRequester(secondFocusRequester)
                    .focusProperties {
                        // From the field, up goes back to the button and down stays on the field,
                        // so focus moves only between these two elements.
                        up = focusRequester
                        down = secondFocusRequester
                    }
                    .testTag("PersonalAccountAuthTextField"),
                value = uiState.text,
                onValueChange = { onValueChange(it) },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onAny = { onValueChange(uiState.text) }),
                isError = uiState.isError
            )
        }
    }
}
