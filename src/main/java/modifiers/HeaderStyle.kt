package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Lays a screen's header across the full width of its parent. */
fun Modifier.headerStyle(): Modifier = fillMaxWidth()
