/*
 * Wraps an episode-info layout whose root is a LinearLayout and keeps its two text views. bind
 * casts the root, then looks up the name view and then the play-info view, and builds the binding
 * only when both are found. The same root fills both root and container, so either field reaches
 * one layout.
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
 * Binds the episode info of a grid item: the episode name and the play info.
 */
public final class EpisodeInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView episodeName;

    @NonNull
    public final TextView playInfo;

    public EpisodeInfoBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView episodeName,
            @NonNull TextView playInfo
    ) {
        this.root = root;
        this.container = container;
        this.episodeName = episodeName;
        this.playInfo = playInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static EpisodeInfoBinding bind(@NonNull View rootView) {
        // Set to each id just before its lookup, so when a lookup returns null the exception below
        // names that view: a missing play-info view reports episodePlayInfo, not episodeName.
        int id;
        missingId:
        {
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.episodeName;
            TextView episodeName = ViewUtils.findChildView(R.id.episodeName, rootView);
            if (episodeName != null) {
                id = R.id.episodePlayInfo;
                TextView episodePlayInfo = ViewUtils.findChildView(R.id.episodePlayInfo, rootView);
                if (episodePlayInfo != null) {
                    return new EpisodeInfoBinding(root, root, episodeName, episodePlayInfo);
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
