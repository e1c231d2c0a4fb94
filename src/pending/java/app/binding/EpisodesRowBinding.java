package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Views of the player's episodes row: the row's recycler and its title.
 */
public final class EpisodesRowBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final FastScrollHorizontalRecyclerView episodesRow;

    @NonNull
    public final TextView episodesRowTitle;

    public EpisodesRowBinding(
            @NonNull View root,
            @NonNull FastScrollHorizontalRecyclerView episodesRow,
            @NonNull TextView episodesRowTitle
    ) {
        this.root = root;
        this.episodesRow = episodesRow;
        this.episodesRowTitle = episodesRowTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
