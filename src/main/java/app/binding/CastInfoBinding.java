/*
 * Wraps the views of a cast and crew info block and finds them from a root view. bind casts the
 * root to a LinearLayout, looks up the name and short-info texts in turn, and either builds the
 * binding or throws naming the first view it could not find.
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
 * Binds the cast and crew info of a grid item: the person's name and a short line about them.
 */
public final class CastInfoBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView actorName;

    @NonNull
    public final TextView actorShortInfo;

    public CastInfoBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView actorName,
            @NonNull TextView actorShortInfo
    ) {
        this.root = root;
        this.container = container;
        this.actorName = actorName;
        this.actorShortInfo = actorShortInfo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CastInfoBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so the error names the missing view: if actorName is found
        // but actorShortInfo is not, id is R.id.actorShortInfo when the throw runs.
        int id;
        missingId:
        {
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.actorName;
            TextView actorName = ViewUtils.findChildView(R.id.actorName, rootView);
            if (actorName != null) {
                id = R.id.actorShortInfo;
                TextView actorShortInfo = ViewUtils.findChildView(R.id.actorShortInfo, rootView);
                if (actorShortInfo != null) {
                    // The root is passed as both root and container, so the two fields refer to
                    // the same view.
                    return new CastInfoBinding(root, root, actorName, actorShortInfo);
                }
            }
        }
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
