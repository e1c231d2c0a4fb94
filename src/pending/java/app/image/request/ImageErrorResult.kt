/*
 * Describes a failed image load: its request, an optional drawable and the throwable that caused
 * it.
 */
package app.image.request

import android.graphics.drawable.Drawable

internal data class ImageErrorResult(
    override val drawable: Drawable?,

    override val request: ImageRequest2,

    val throwable: Throwable
) : AssetInfoRowPreviewCreator()
