package image.listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import request.ImageRequestListener

/**
 * Both callbacks return false, so Glide goes on with its normal handling of the target.
 */
class NoopGlideRequestListener : ImageRequestListener {
    override fun onLoadFailed(e: GlideException?, target: Target<*>) = false
    override fun onResourceReady(resource: Drawable?, model: Any, dataSource: DataSource) =
        false
}
