package imagelisteners

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * The Glide listener of ImageLoader's loads: a finished load runs onLoaded, a failed one onFailed.
 * Both return false, so Glide still sets the resource or the error drawable on the target. [kind]
 * names the load that built it (0 plain, 1 cropped, 2 sized).
 */
class CallbackListener(
    private val onLoaded: Function0<Any?>?,
    private val onFailed: Function0<Any?>?,
    @JvmField val kind: Int,
) : RequestListener<Drawable> {

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        onFailed?.invoke()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onLoaded?.invoke()
        return false
    }
}
