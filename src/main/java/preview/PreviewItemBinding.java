package preview;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds preview_item, one of the two previews a match center double item includes.
 */
public final class PreviewItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public PreviewItemBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PreviewItemBinding bind(@NonNull View rootView) {
        return new PreviewItemBinding((FrameLayout) rootView);
    }
}
