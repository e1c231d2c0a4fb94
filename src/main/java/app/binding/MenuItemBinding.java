/*
 * Binds a horizontal menu item: an icon and a title inside a LinearLayoutCompat root. inflate
 * builds the tree from a layout resource and hands it to bind. bind casts the root, requires three
 * ids in order before constructing the binding, and names the first absent id in a
 * NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;

public final class MenuItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    public MenuItemBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull ImageView icon,
            @NonNull TextView title
    ) {
        this.root = root;
        this.icon = icon;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates item_grid_horizontal_menu_view, adds it to parent when attachToParent, and binds it. */
    @NonNull
    public static MenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params for the new
        // root. Adding the view is left to the caller's flag.
        View root = inflater.inflate(R.layout.item_grid_horizontal_menu_view, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            final LinearLayoutCompat root = (LinearLayoutCompat) rootView;
            id = R.id.horizontalMenuItemView;
            // Checked before the icon and the title, so its absence is the one reported even if
            // those are also missing.
            ConstraintLayout horizontalMenuItemView = ViewUtils.findChildView(R.id.horizontalMenuItemView, rootView);
            if (horizontalMenuItemView != null) {
                id = R.id.menuItemIcon;
                ImageView menuItemIcon = ViewUtils.findChildView(R.id.menuItemIcon, rootView);
                if (menuItemIcon != null) {
                    id = R.id.menuItemTitle;
                    TextView menuItemTitle = ViewUtils.findChildView(R.id.menuItemTitle, rootView);
                    if (menuItemTitle != null) {
                        return new MenuItemBinding(root, menuItemIcon, menuItemTitle);
                    }
                }
            }
        }
        // For example, with the container and icon present but no title view, id is
        // R.id.menuItemTitle here.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
