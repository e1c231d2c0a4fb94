/*
 * Card holder for a SliderRowBinding. getFocusRecycler returns its recyclerView, and unbind
 * detaches the adapter of that same view, so focus and cleanup act on one recycler.
 */
package app.tv.binding;

import android.view.View;

import binding.SliderRowBinding;
import app.recycler.focus.FocusAwareRecyclerView;
import recycler.BaseCardHolder;

public final class ScrollCardHolder extends BaseCardHolder {
    @Override
    public final void unbind() {
        // Any failure while detaching the adapter is captured and ignored.
        try {
            // A binding of another type throws inside the try and is swallowed, and a null binding
            // skips the detach.
            SliderRowBinding sliderRowBinding = (SliderRowBinding) this.binding;
            if (sliderRowBinding != null) {
                sliderRowBinding.recyclerView.setAdapter(null);
            }
        } catch (Throwable th) {
            kotlin.ResultKt.createFailure(th);
        }
    }

    @Override
    public final FocusAwareRecyclerView getFocusRecycler() {
        // Unlike unbind, this cast is not wrapped, so a wrong binding type throws
        // ClassCastException to the caller. A null binding yields null.
        SliderRowBinding sliderRowBinding = (SliderRowBinding) this.binding;
        if (sliderRowBinding != null) {
            return sliderRowBinding.recyclerView;
        }
        return null;
    }

    public ScrollCardHolder(androidx.viewbinding.ViewBinding viewBinding, View view) {
        super(viewBinding, view);
    }
}
