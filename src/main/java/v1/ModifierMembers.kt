// Stands in for the minified members of Compose's Modifier (d then).
package v1

import androidx.compose.ui.Modifier

fun Modifier.d(other: Modifier): Modifier = then(other)
