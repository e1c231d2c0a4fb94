package app.ui.compose3

import com.bumptech.glide.c_2
import androidx.compose.ui.text.AnnotatedString as f_2
import j3.a0_2
import j3.d0_2

/**
 * Adapter object that routes each f_2 straight through c_2.y without holding state.
 */
object GlideRequestAdapter : d0_2 {
    override fun filter(p1: f_2): a0_2 = c_2.y(p1)
}
