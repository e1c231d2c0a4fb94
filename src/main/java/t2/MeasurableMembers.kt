// Stands in for the minified members of Compose's IntrinsicMeasurable and Measured (E parentData).
package t2

import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.Measured

fun IntrinsicMeasurable.E(): Any? = parentData

fun Measured.E(): Any? = parentData
