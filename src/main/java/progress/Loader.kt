/*
 * Draws a small circular progress spinner, which is white unless the caller passes a colour.
 */
package progress

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The spinning progress indicator shown while something loads. */
@Composable
fun Loader(modifier: Modifier = Modifier, color: Color = Color.White) {
    // The 24 dp size is chained after the caller's modifier, so a size already set there takes
    // precedence.
    CircularProgressIndicator(modifier = modifier.size(24.dp), color = color, strokeWidth = 2.dp)
}
