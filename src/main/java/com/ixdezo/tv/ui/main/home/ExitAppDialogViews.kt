/*
 * Draws a full-screen exit confirmation for a TV remote: a dimmed backdrop, a title at the top and
 * a centred row of No and Yes buttons. ExitAppDialogButton sizes each button from dimension
 * resources and switches its background colour as focus enters or leaves. ExitAppDialog links the
 * two buttons with focus requesters so left and right move between them, and after a short delay
 * puts focus on No. Each button runs its callback both from Button's onClick and from its own
 * key-release handler. The dialog keeps no result of its own; the caller decides what Yes and No
 * do.
 */
package com.ixdezo.tv.ui.main.home

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import colors.composeColor
import com.kyivstar.tv.nonmarket.R
import dimens.dimen
import kotlinx.coroutines.delay
import textsizes.textDp

@Composable
fun ExitAppDialogButton(
    modifier: Modifier,
    onClick: () -> Unit,
    @StringRes textRes: Int
) {
    // The interaction source is remembered so that Button and the focus reader below share one
    // instance across recompositions; a fresh one on each recomposition would drop the focus
    // state.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()

    // Background is primary300 while the button has focus and lightOpacity otherwise.
    // RoundedCornerShape(4) takes a percentage, so the corners are 4 percent of the button's size.
    Button(
        onClick = onClick,
        modifier = modifier
            .size(R.dimen.exit_dialog_button_width.dimen(), R.dimen.exit_dialog_button_height.dimen()),
        interactionSource = interactionSource,
        shape = RoundedCornerShape(4),
        colors = ButtonDefaults.buttonColors(
            backgroundColor =
            (if (isFocused) R.color.primary300 else R.color.lightOpacity).composeColor()
        )
    ) {
        Text(text = stringResource(id = textRes))
    }
}

@Composable
fun ExitAppDialog(onYesClick: () -> Unit, onNoClick: () -> Unit) {
    // Each button names the other's requester as its horizontal neighbour, and the effect at the
    // end uses the No requester to set the first focus.
    val focusRequesterYes = remember { FocusRequester() }
    val focusRequesterNo = remember { FocusRequester() }
    val (visibleState, setVisibleState) = remember { mutableStateOf(true) }

    // The Box centres the button row, while the title is pinned to the top by its own alignment.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = R.color.black_a90.composeColor()),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.dialog_close_app_title),
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = R.dimen.marginVeryLarge.dimen()),
            color = R.color.white.composeColor(),
            fontSize = R.dimen.text_size_less_huge.textDp()
        )
        // No sits on the left and Yes on the right, with 20 dp between them.
        Row(horizontalArrangement = Arrangement.Center) {
            // Pressing right on No moves focus to Yes.
            ExitAppDialogButton(
                modifier = Modifier
                    .focusRequester(focusRequesterNo)
                    .focusProperties { right = focusRequesterYes }
                    // Runs the action when the remote's center or enter key is released
                    .composed {
                        Modifier.onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyUp &&
                                (event.key == Key.DirectionCenter || event.key == Key.Enter)
                            ) {
                                // Returning true consumes the key release so it goes no further;
                                // key-down events and other keys return false and pass on.
                                onNoClick()
                                true
                            } else {
                                false
                            }
                        }
                    },
                onClick = onNoClick,
                R.string.dialog_base_button_negative_no
            )
            Spacer(modifier = Modifier.width(20.dp))
            // Pressing left on Yes moves focus back to No.
            ExitAppDialogButton(
                modifier = Modifier
                    .focusRequester(focusRequesterYes)
                    .focusProperties { left = focusRequesterNo }
                    // Runs the action when the remote's center or enter key is released
                    .composed {
                        Modifier.onKeyEvent { event ->
                            if (event.type == KeyEventType.KeyUp &&
                                (event.key == Key.DirectionCenter || event.key == Key.Enter)
                            ) {
                                onYesClick()
                                true
                            } else {
                                false
                            }
                        }
                    },
                onClick = onYesClick,
                R.string.dialog_base_button_positive_yes
            )
        }
    }
    // The Unit key makes this effect run once, when the dialog enters composition. It runs after
    // the focusRequester modifiers are attached, which requestFocus needs. After 250 ms, focus
    // starts on No, and visibleState, which starts as true, is flipped once.
    LaunchedEffect(Unit) {
        delay(250)
        focusRequesterNo.requestFocus()
        setVisibleState(!visibleState)
    }
}
