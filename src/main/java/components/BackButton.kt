/*
 * Draws a 48 dp circular back button whose colours swap with focus: a white arrow on a transparent
 * fill, or a black arrow on a white fill. The focus comes from remembered state that
 * onFocusChanged updates.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Round back arrow of the login and subscription screens; filled white while it has focus. The
 * caller's modifier places it and wires its focus.
 */
@Composable
fun BackButton(modifier: Modifier = Modifier, onClick: () -> Unit) {
    // This state is remembered across recompositions and starts false, so the button draws
    // unfocused until the first focus event.
    var focused by remember { mutableStateOf(false) }
    // onFocusChanged comes before clickable so it observes the focus target that clickable adds
    // further down the chain. clip comes before background so the fill is round.
    Box(
        modifier = modifier
            .onFocusChanged { focused = it.isFocused }
            .size(48.dp)
            .clip(CircleShape)
            .background(if (focused) Color.White else Color.Transparent)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The content description lets accessibility services announce the arrow as Back.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "Back",
            tint = if (focused) Color.Black else Color.White,
        )
    }
}
