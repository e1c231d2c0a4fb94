/*
 * Binds a seasons row made of a FrameLayout root, a focus frame wrapped in a BorderBinding, and a
 * horizontal season list. bind uses ViewBindings.findChildViewById with a single id variable, so
 * the failure message names whichever of the two ids was being looked up.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import border.BorderBinding;

import com.kyivstar.tv.nonmarket.R;
import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.SeasonsHorizontalFocusedRecyclerView;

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

    /**
     * Binds item_seasons_list_row: the focus frame (its own BorderBinding) and the season list.
     */
    @NonNull
    public static SeasonsRowBinding bind(@NonNull View rootView) {
        // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
        // itself, and returns null when nothing matches.
        int id = R.id.focusFrame;
        View focusFrame = ViewBindings.findChildViewById(rootView, id);
        if (focusFrame != null) {
            // The border is bound before the recycler is checked, so any error from
            // BorderBinding.bind surfaces first.
            BorderBinding border = BorderBinding.bind(focusFrame);
            id = R.id.rowRecycler;
            SeasonsHorizontalFocusedRecyclerView rowRecycler = ViewBindings.findChildViewById(rootView, id);
            if (rowRecycler != null) {
                // The root is cast only after both views are found. A wrong root type shows up as
                // ClassCastException, not as the missing-view message.
                return new SeasonsRowBinding((FrameLayout) rootView, border, rowRecycler);
            }
        }
        // For example, if focusFrame is found but rowRecycler is not, id is R.id.rowRecycler here.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
