/*
 * Runs a pre-draw action chosen by type: it either triggers a CoordinatorLayout, or starts a
 * ShimmerLayout once.
 */
package app.coordinator;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.supercharge.shimmerlayout.ShimmerLayout;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int type;
    public final ViewGroup target;

    public PreDrawListener(ViewGroup viewGroup, int i11) {
        this.type = i11;
        this.target = viewGroup;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public final boolean onPreDraw() {
        switch (this.type) {
            // Type 0 stays registered, so the layout's p(0) runs before every draw.
            case 0:
                ((CoordinatorLayout) this.target).p(0);
                return true;
            default:
                ShimmerLayout shimmerLayout = (ShimmerLayout) this.target;
                // Any other type unregisters itself before calling c(), so it fires once. Both
                // branches return true so the frame still draws.
                shimmerLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                shimmerLayout.c();
                return true;
        }
    }
}
