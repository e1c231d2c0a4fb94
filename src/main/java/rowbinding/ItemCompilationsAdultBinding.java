/*
 * Wraps an item view that is already inflated as a ViewBinding whose only reference is its root
 * FrameLayout. bind casts the given view, so a root of any other type throws ClassCastException.
 */
package rowbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_compilations_adult, the adult compilations item; its holder reads only the root.
 */
public final class ItemCompilationsAdultBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ItemCompilationsAdultBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompilationsAdultBinding bind(@NonNull View rootView) {
        return new ItemCompilationsAdultBinding((FrameLayout) rootView);
    }
}
