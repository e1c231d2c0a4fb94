/*
 * Holds a row's FrameLayout root, the border's own binding and the horizontal recycler of asset
 * info items. Callers build it through the constructor from views they have already found, and
 * getRoot returns the FrameLayout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.AssetInfoHorizontalFocusedRecyclerView;

public final class AssetInfoRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BorderBinding border;

    @NonNull
    public final AssetInfoHorizontalFocusedRecyclerView recycler;

    public AssetInfoRowBinding(
            @NonNull FrameLayout root,
            @NonNull BorderBinding border,
            @NonNull AssetInfoHorizontalFocusedRecyclerView recycler
    ) {
        this.root = root;
        this.border = border;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
