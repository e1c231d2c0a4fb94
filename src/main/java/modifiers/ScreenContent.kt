package modifiers

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Spacing of a screen's main content below its top bar. */
fun Modifier.screenContent(): Modifier = padding(top = 32.dp, bottom = 24.dp)
