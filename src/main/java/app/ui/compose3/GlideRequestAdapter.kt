/*
 * A VisualTransformation whose filter hands the text to c_2.y and returns the TransformedText that
 * call produces.
 */
package app.ui.compose3

import com.bumptech.glide.c_2
import androidx.compose.ui.text.AnnotatedString as f_2
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

object GlideRequestAdapter : VisualTransformation {
    override fun filter(p1: f_2): TransformedText = c_2.y(p1)
}
