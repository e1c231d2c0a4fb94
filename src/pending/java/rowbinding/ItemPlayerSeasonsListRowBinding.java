package rowbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.SeasonsHorizontalFocusedRecyclerView;

/**
 * Views of item_player_seasons_list_row, the player's seasons row: its recycler of seasons.
 */
public final class ItemPlayerSeasonsListRowBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final SeasonsHorizontalFocusedRecyclerView rowRecycler;

    public ItemPlayerSeasonsListRowBinding(@NonNull FrameLayout root, @NonNull SeasonsHorizontalFocusedRecyclerView rowRecycler) {
        this.root = root;
        this.rowRecycler = rowRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
