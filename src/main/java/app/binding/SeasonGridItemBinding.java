/*
 * Holds a season tile's root, background and title, and bind fills the two child fields straight
 * from findViewById on the given view.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.kyivstar.tv.nonmarket.R;

/** Binds a season's tile (item_player_grid_seasons_list): its background and its title. */
public final class SeasonGridItemBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final View background;

    @NonNull
    public final TextView title;

    public SeasonGridItemBinding(@NonNull View root, @NonNull View background, @NonNull TextView title) {
        this.root = root;
        this.background = background;
        this.title = title;
    }

    @NonNull
    public static SeasonGridItemBinding bind(@NonNull View view) {
        // No lookup is checked here. findViewById returns null for an id the layout lacks, and
        // that null is stored as is; the root is taken as a plain View and never cast.
        return new SeasonGridItemBinding(view, view.findViewById(R.id.background), view.findViewById(R.id.title));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
