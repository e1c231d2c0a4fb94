package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The focus border a channel or VOD preview card includes; the border view is shown only while
 * the card has focus.
 */
public final class PreviewBorderBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View borderView;

    public PreviewBorderBinding(@NonNull View root, @NonNull View borderView) {
        this.root = root;
        this.borderView = borderView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
