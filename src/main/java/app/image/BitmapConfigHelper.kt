/*
 * Names two bitmap configs that exist only from API 26: RGBA_F16 and HARDWARE.
 */
package app.image

import android.graphics.Bitmap
import androidx.annotation.RequiresApi

@RequiresApi(26)
object BitmapConfigHelper {
    fun extraConfig(): Bitmap.Config = Bitmap.Config.RGBA_F16

    fun defaultConfig(): Bitmap.Config = Bitmap.Config.HARDWARE
}
