/*
 * Binds a layout whose only known view is its FrameLayout root; getRoot returns that frame exactly
 * as the constructor stored it.
 */
package app.ui.layout3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameLayoutBinding implements ViewBinding {
    public final @NonNull FrameLayout rootFrame;

    public FrameLayoutBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @Override
    public @NonNull View getRoot() {
        return rootFrame;
    }
}
