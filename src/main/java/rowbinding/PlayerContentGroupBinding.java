/*
 * Wraps an existing row view as a ViewBinding that holds nothing but its root. bind looks up no
 * child views and only casts the view, so a root that is not a FrameLayout throws
 * ClassCastException.
 */
package rowbinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a player content group row (item_player_content_group_vod_vertical); its holder reads only the root.
 */
public final class PlayerContentGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public PlayerContentGroupBinding(@NonNull FrameLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static PlayerContentGroupBinding bind(@NonNull View rootView) {
        return new PlayerContentGroupBinding((FrameLayout) rootView);
    }
}
