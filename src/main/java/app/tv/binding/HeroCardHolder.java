/*
 * Card holder that exposes the recyclerView of a MotionlessFrameLayoutBinding as its focus
 * recycler. Everything else comes from BaseCardHolder.
 */
package app.tv.binding;

import android.view.View;

import app.binding.MotionlessFrameLayoutBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class HeroCardHolder extends BaseCardHolder {
    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // A binding of another type throws ClassCastException here, and a null binding yields
        // null.
        MotionlessFrameLayoutBinding motionlessFrameLayoutBinding = (MotionlessFrameLayoutBinding) this.binding;
        if (motionlessFrameLayoutBinding != null) {
            return motionlessFrameLayoutBinding.recyclerView;
        }
        return null;
    }

    public HeroCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
