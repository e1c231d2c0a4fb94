/*
 * Holds the same browse grid shape under a FrameLayout root, but with a nested SideMenuBinding
 * instead of a footer. The fields are set once in the constructor, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;

import androidx.viewbinding.ViewBinding;

public final class BrowseGridWithMenuBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppBrowseHorizontalGridView browseGridView;
    public final SideMenuBinding sideMenu;
    public final FrameLayout content;

    /**
     * The sideMenu argument is a binding object, not a view; its views are reached through it.
     */
    public BrowseGridWithMenuBinding(FrameLayout root, AppBrowseHorizontalGridView browseGridView, SideMenuBinding sideMenu, FrameLayout content) {
        this.root = root;
        this.browseGridView = browseGridView;
        this.sideMenu = sideMenu;
        this.content = content;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
