package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.MotionlessByYHorizontalRecyclerView;

/**
 * Views of the player's episodes row (item_player_episode_list_row, as MediaComponentFactory builds it and TileCardHolder
 * holds it): the focus frame, the overlay that takes the row's clicks and the recycler its holder hands out as the focus
 * target.
 */
public final class TileRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final View focusFrame;

    @NonNull
    public final View rowOpacityView;

    @NonNull
    public final MotionlessByYHorizontalRecyclerView recyclerView;

    public TileRowBinding(
            @NonNull FrameLayout root,
            @NonNull View focusFrame,
            @NonNull View rowOpacityView,
            @NonNull MotionlessByYHorizontalRecyclerView recyclerView
    ) {
        this.root = root;
        this.focusFrame = focusFrame;
        this.rowOpacityView = rowOpacityView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
