/*
 * A VisualTransformation that shows text unchanged by delegating to VisualTransformation.None; A
 * is a shared instance.
 */
package ui.purchase

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class ModelToRequestMapper() : VisualTransformation {

    override fun filter(it: AnnotatedString): TransformedText = VisualTransformation.None.filter(it)

    companion object {
        @JvmField
        val A = ModelToRequestMapper()
    }
}
