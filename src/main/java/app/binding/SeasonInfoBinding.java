/*
 * Wraps a season-info layout whose root is a LinearLayout and keeps two text views. They are
 * stored as seasonText and playInfo but found by the seasonAndEpisodeName and seasonPlayInfo ids.
 * bind checks them in that order and builds the binding only when both exist, giving the root as
 * both root and container.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

/**
 * Binds the season info of a grid item: the season and episode line and the play info.
 */
public final class SeasonInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView seasonText;

    @NonNull
    public final TextView playInfo;

    public SeasonInfoBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView seasonText,
            @NonNull TextView playInfo
    ) {
        this.root = root;
        this.container = container;
        this.seasonText = seasonText;
        this.playInfo = playInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static SeasonInfoBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so the thrown message names the first view not found; if
        // seasonAndEpisodeName is missing, seasonPlayInfo is never looked up.
        int id;
        missingId:
        {
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.seasonAndEpisodeName;
            TextView seasonAndEpisodeName = ViewUtils.findChildView(R.id.seasonAndEpisodeName, rootView);
            if (seasonAndEpisodeName != null) {
                id = R.id.seasonPlayInfo;
                TextView seasonPlayInfo = ViewUtils.findChildView(R.id.seasonPlayInfo, rootView);
                if (seasonPlayInfo != null) {
                    return new SeasonInfoBinding(root, root, seasonAndEpisodeName, seasonPlayInfo);
                }
            }
        }
        // Reached only by falling out of the block, which happens when either lookup returns null.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
