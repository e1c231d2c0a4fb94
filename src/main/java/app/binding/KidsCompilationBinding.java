/*
 * Holds the root frame of one compilation card with its image and name views. It has no bind
 * method, so callers pass in views they have already found, and getRoot, the ViewBinding entry
 * point, hands back the frame itself.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a compilation card of the kids grid: its logo and its name.
 */
public final class KidsCompilationBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final AppCompatTextView compilationName;

    public KidsCompilationBinding(
            @NonNull FrameLayout root,
            @NonNull AppCompatImageView image,
            @NonNull AppCompatTextView compilationName
    ) {
        this.root = root;
        this.image = image;
        this.compilationName = compilationName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
