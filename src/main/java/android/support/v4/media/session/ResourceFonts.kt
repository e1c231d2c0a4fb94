// Compose's Font(resId, weight) for the Java forwarder b_2: its JVM name is mangled, so Java can't call it directly.
@file:JvmName("ResourceFonts")

package android.support.v4.media.session

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

fun resourceFont(resId: Int, weight: FontWeight): Font = Font(resId, weight)
