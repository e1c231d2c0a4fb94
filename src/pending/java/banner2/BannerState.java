/*
 * Acts as an ImageMetadata whose accepts cross-fades an ImageView from its current drawable to the
 * new one through a TransitionDrawable. laterCount gives the duration in milliseconds and
 * orderMade the cross-fade flag. Only the two-argument constructor sets them.
 */
package banner2;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import app.transcode.ImageMetadata;

import imagetarget.ImageTarget;

public final class BannerState implements ImageMetadata {

    // 0 when created empty, 1 when created with a duration and a cross-fade flag
    public final int kind;
    public int laterCount;
    public boolean orderMade;

    @Override
    public String toString() {
        switch (this.kind) {
            case 0:
                // Only kind 0 prints the two fields; every other kind falls back to
                // Object.toString.
                return "BannerState (laterCount: " + this.laterCount + ", isOrderHasBeenMade: " + this.orderMade;
            default:
                return super.toString();
        }
    }

    @Override
    public boolean accepts(Object obj, ImageTarget imageTarget) {
        Drawable newImage = (Drawable) obj;
        ImageView imageView = imageTarget.imageView;
        Drawable prevDrawable = imageView.getDrawable();
        if (prevDrawable == null) {
            // A view with no drawable fades in from a transparent ColorDrawable instead.
            prevDrawable = new ColorDrawable(0);
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{prevDrawable, newImage});
        transitionDrawable.setCrossFadeEnabled(this.orderMade);
        transitionDrawable.startTransition(this.laterCount);
        imageView.setImageDrawable(transitionDrawable);
        // Always reports that it handled the image itself, after setting the transition on the
        // view.
        return true;
    }

    public BannerState() {
        this.kind = 0;
    }

    public BannerState(int laterCount, boolean isOrderHasBeenMade) {
        this.kind = 1;
        this.laterCount = laterCount;
        this.orderMade = isOrderHasBeenMade;
    }
}
