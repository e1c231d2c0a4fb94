package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The colour resource this id names, as a Compose colour. */
@Composable
fun Int.composeColor(): Color = colorResource(this)
