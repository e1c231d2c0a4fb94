package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.compose5.TextButton

/** Text button of the account forms: the app's [TextButton], highlighted while focused. */
@Composable
fun ActionButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    TextButton(modifier = modifier, text = text, onBtnClick = onClick)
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
