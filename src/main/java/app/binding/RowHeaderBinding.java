package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the header of a grid content group row: the container that takes the row's focus frame.
 */
public final class RowHeaderBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View container;

    public RowHeaderBinding(@NonNull View root, @NonNull View container) {
        this.root = root;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
