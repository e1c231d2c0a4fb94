package app.converters

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

/** Frees the bitmaps the image views under a view show, once the screen no longer needs them. */
object ViewBitmapRecycler {

    @JvmStatic
    fun recycle(root: View) {
        if (root is ImageView) {
            val bitmap = (root.drawable as? BitmapDrawable)?.bitmap
            if (bitmap != null && !bitmap.isRecycled) {
                root.setImageDrawable(null)
                bitmap.recycle()
            }
        }
        if (root is ViewGroup) {
            for (index in 0 until root.childCount) {
                recycle(root.getChildAt(index))
            }
        }
    }
}
