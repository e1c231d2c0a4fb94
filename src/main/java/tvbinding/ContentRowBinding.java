/*
 * A view binding for the content_row layout whose only reference is its root FrameLayout.
 */
package tvbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds content_row, the frame a content row holder is built on; the code reads no child view.
 */
public final class ContentRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public ContentRowBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ContentRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflates against parent so layout params apply, but does not attach the view; the caller
        // adds it.
        return bind(inflater.inflate(R.layout.content_row, parent, false));
    }

    @NonNull
    public static ContentRowBinding bind(@NonNull View rootView) {
        // Casts the root to FrameLayout; a layout whose root is another view type throws
        // ClassCastException here.
        return new ContentRowBinding((FrameLayout) rootView);
    }
}
