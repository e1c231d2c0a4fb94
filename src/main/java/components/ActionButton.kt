package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import app.ui.compose5.TextButton

/**
 * Text button of the account forms and the error screens: the app's [TextButton], highlighted while
 * focused, in [textStyle] when one is given. A null [onClick] makes the press do nothing.
 */
@Composable
fun ActionButton(modifier: Modifier = Modifier, text: String, textStyle: TextStyle? = null, onClick: (() -> Unit)?) {
    if (textStyle != null) {
        TextButton(modifier = modifier, text = text, textStyle = textStyle, onBtnClick = { onClick?.invoke() })
    } else {
        TextButton(modifier = modifier, text = text, onBtnClick = { onClick?.invoke() })
    }
}

/**
 * Header of a form screen entered through a transition: its back arrow takes the caller's modifier
 * (placement and focus) and ends the transition when pressed.
 */
@Composable
fun TransitionHeader(modifier: Modifier = Modifier, onTransitionEnd: () -> Unit) {
    BackButton(modifier = modifier, onClick = onTransitionEnd)
}

/** Back arrow of the settings screens; the caller's modifier places it. */
@Composable
fun Backer(modifier: Modifier = Modifier, onBack: () -> Unit) {
    BackButton(modifier = modifier, onClick = onBack)
}
