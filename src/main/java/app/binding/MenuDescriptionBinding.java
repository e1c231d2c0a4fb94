/*
 * Binds a menu description block: a title and a subtitle TextView inside a LinearLayout that
 * serves as both root and container. bind casts the root first, then finds the subtitle and the
 * title in that order. It reports the first missing id in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class MenuDescriptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Same object as root when the binding is built by bind.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public MenuDescriptionBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout container,
            @NonNull TextView subtitle,
            @NonNull TextView title
    ) {
        this.root = root;
        this.container = container;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static MenuDescriptionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any lookup. A root of the wrong type fails with
            // ClassCastException whether the text views are present or not.
            final LinearLayout root = (LinearLayout) rootView;
            id = R.id.menuDescrSubtitle;
            TextView menuDescrSubtitle = ViewUtils.findChildView(R.id.menuDescrSubtitle, rootView);
            if (menuDescrSubtitle != null) {
                id = R.id.menuDescrTitle;
                TextView menuDescrTitle = ViewUtils.findChildView(R.id.menuDescrTitle, rootView);
                if (menuDescrTitle != null) {
                    return new MenuDescriptionBinding(root, root, menuDescrSubtitle, menuDescrTitle);
                }
            }
        }
        // id is R.id.menuDescrSubtitle if the subtitle is missing; otherwise it is
        // R.id.menuDescrTitle, since only these two lookups can fail.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
