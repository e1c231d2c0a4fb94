/*
 * Glide listener that runs one callback when a drawable load fails and another when it succeeds;
 * the action type only decides whether a failure's stack trace is printed.
 */
package image.listener

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener

class ActionGlideRequestListener(
    private val onFailedAction: Function0<Any?>,
    private val onReadyAction: Function0<Any?>,
    private val actionType: Int
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        when (actionType) {
            0 -> onFailedAction.invoke()
            1 -> onFailedAction.invoke()
            else -> {
                // Printed only for action types other than 0 and 1; e may be null.
                e?.printStackTrace()
                onFailedAction.invoke()
            }
        }

        // Returning false leaves Glide to update the target itself, as on ready below.
        return false
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (actionType) {
            0 -> onReadyAction.invoke()
            1 -> onReadyAction.invoke()
            else -> onReadyAction.invoke()
        }
        return false
    }
}
