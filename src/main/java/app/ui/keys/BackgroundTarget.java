/*
 * Glide target that paints a view's background. When a load starts, it shows the given resource as
 * a placeholder if one was given. When the image arrives, the loaded drawable becomes the
 * background. Clearing the load leaves the current background in place.
 */
package app.ui.keys;

import android.graphics.drawable.Drawable;
import android.view.View;

import app.transcode.ImageMetadata;
import com.bumptech.glide.request.target.CustomTarget;

public final class BackgroundTarget extends CustomTarget {
    public final Integer backgroundResId;
    public final View view;

    public BackgroundTarget(Integer num, View view) {
        super();
        this.backgroundResId = num;
        this.view = view;
    }

    @Override
    public final void onLoadCleared(Drawable drawable) {
    }

    @Override
    public final void onLoadStarted(Drawable drawable) {
        Number number = this.backgroundResId;
        if (number != null) {
            this.view.setBackgroundResource(number.intValue());
        }
    }

    @Override
    public final void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition imageMetadata) {
        // The loaded resource must be a Drawable, or the cast throws ClassCastException.
        this.view.setBackground((Drawable) obj);
    }
}
