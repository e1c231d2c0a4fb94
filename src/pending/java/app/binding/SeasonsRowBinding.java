package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.SeasonsHorizontalFocusedRecyclerView;

/**
 * Holds a seasons row: a border overlay over the horizontal season list. All views are passed in
 * by the caller.
 */
public final class SeasonsRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BorderBinding border;

    @NonNull
    public final SeasonsHorizontalFocusedRecyclerView seasonList;

    public SeasonsRowBinding(
            @NonNull FrameLayout root,
            @NonNull BorderBinding border,
            @NonNull SeasonsHorizontalFocusedRecyclerView seasonList
    ) {
        this.root = root;
        this.border = border;
        this.seasonList = seasonList;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
