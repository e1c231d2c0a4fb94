// Stands in for Compose's FontScaleConverterFactory under its minified name (a the instance and forScale), with a/b, FontScaleConverter's convertDpToSp and convertSpToDp.
package s3

import androidx.compose.ui.unit.fontscaling.FontScaleConverter
import androidx.compose.ui.unit.fontscaling.FontScaleConverterFactory

object b_2 {
    @JvmField
    val a: FontScaleConverterFactory = FontScaleConverterFactory

    @JvmStatic
    fun a(fontScale: Float): FontScaleConverter? = FontScaleConverterFactory.forScale(fontScale)
}

fun FontScaleConverter.a(dp: Float): Float = convertDpToSp(dp)

fun FontScaleConverter.b(sp: Float): Float = convertSpToDp(sp)
