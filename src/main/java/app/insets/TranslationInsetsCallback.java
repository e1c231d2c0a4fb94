/*
 * The callbacks share state and rely on the framework calling them in order. onPrepare records the
 * view's screen Y before the layout changes. onStart reads the new Y and stores the difference in
 * offsetY, translating the view by it. onProgress then shrinks that translation toward zero with
 * the animation's fraction, and onEnd clears it.
 */
package app.insets;

import android.view.View;

import androidx.core.view.WindowInsetsAnimationCompat;

import java.util.List;

import androidx.compose.ui.util.MathHelpersKt;
import androidx.core.view.WindowInsetsCompat;


// Moves the view back to where it was before an inset animation and eases the offset to zero while it runs
public final class TranslationInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final View view;
    public final int[] location;
    /**
     * Difference between the pre-layout and post-layout screen Y; positive when the layout moved
     * the view up.
     */
    public int offsetY;
    public int startY;

    public TranslationInsetsCallback(View view) {
        // Dispatch mode 0 is DISPATCH_MODE_STOP, so the animation is not passed on to this view's
        // children.
        super(0);
        this.view = view;
        location = new int[2];
    }

    /**
     * Clears any remaining offset, even if the last progress call stopped short of fraction 1.
     */
    @Override
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0.0f);
    }

    @Override
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        for (WindowInsetsAnimationCompat animation : (List<WindowInsetsAnimationCompat>) runningAnimations) {
            // Mask 8 is WindowInsetsCompat.Type.ime(), so only a keyboard animation moves the
            // view. The first matching animation wins.
            if ((animation.getTypeMask() & 8) != 0) {
                // Example: with offsetY 300 and fraction 0.25, lerp gives 225; at fraction 1 the
                // translation reaches 0.
                view.setTranslationY(MathHelpersKt.lerp((float) offsetY, 0f, animation.getFraction()));
                break;
            }
        }
        return insets;
    }

    @Override
    public final void onPrepare(WindowInsetsAnimationCompat animation) {
        // Runs before the layout change, so location[1] still holds the old on-screen Y. The same
        // array is reused on each call.
        this.view.getLocationOnScreen(this.location);
        this.startY = this.location[1];
    }

    @Override
    public final WindowInsetsAnimationCompat.BoundsCompat onStart(WindowInsetsAnimationCompat animation, WindowInsetsAnimationCompat.BoundsCompat bounds) {
        this.view.getLocationOnScreen(this.location);
        int i = this.location[1];
        // Example: startY 1200 and a new Y of 900 give offsetY 300, which puts the view back where
        // onPrepare saw it.
        this.offsetY = startY - i;
        this.view.setTranslationY((float) offsetY);
        return bounds;
    }
}
