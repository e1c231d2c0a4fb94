/*
 * Holds a FrameLayout root and the seasons horizontal focused recycler it contains, as one
 * ViewBinding; the constructor only stores the two references and getRoot returns the frame
 * layout.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.SeasonsHorizontalFocusedRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class SeasonsFrameLayoutBinding implements ViewBinding {

    public final FrameLayout rootView;

    public final SeasonsHorizontalFocusedRecyclerView recyclerView;

    public SeasonsFrameLayoutBinding(FrameLayout frameLayout, SeasonsHorizontalFocusedRecyclerView seasonsHorizontalFocusedRecyclerView) {
        this.rootView = frameLayout;
        this.recyclerView = seasonsHorizontalFocusedRecyclerView;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
