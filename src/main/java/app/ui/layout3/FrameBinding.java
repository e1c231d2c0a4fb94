package app.ui.layout3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameBinding implements ViewBinding {
    public final @NonNull FrameLayout rootFrame;

    public FrameBinding(@NonNull FrameLayout rootFrame) {
        this.rootFrame = rootFrame;
    }

    @Override
    public @NonNull View getRoot() {
        return rootFrame;
    }
}
