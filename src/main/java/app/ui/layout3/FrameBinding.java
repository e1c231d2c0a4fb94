package app.ui.layout3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final @NonNull FrameLayout rootFrame;

    /** Which of the bare-frame layouts this binding was built from (0 when not given). */
    public final int index;

    public FrameBinding(@NonNull FrameLayout rootFrame) {
        this(rootFrame, 0);
    }

    public FrameBinding(@NonNull FrameLayout rootFrame, int index) {
        this.rootFrame = rootFrame;
        this.index = index;
    }

    @Override
    public @NonNull View getRoot() {
        return rootFrame;
    }
}
