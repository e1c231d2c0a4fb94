/*
 * Holds the views of one inflated layout: a FrameLayout root with a horizontal browse grid and two
 * further FrameLayouts inside it. All of them are fixed at construction, and getRoot hands the
 * root to whatever consumes the ViewBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import com.selletix.presentation.tv.core.xml.transferred.base.AppBrowseHorizontalGridView;

import androidx.viewbinding.ViewBinding;

public final class BrowseGridBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppBrowseHorizontalGridView browseGridView;
    public final FrameLayout content;
    public final FrameLayout footer;

    /**
     * No null checks: each argument is stored exactly as given.
     */
    public BrowseGridBinding(FrameLayout root, AppBrowseHorizontalGridView browseGridView, FrameLayout content, FrameLayout footer) {
        this.root = root;
        this.browseGridView = browseGridView;
        this.content = content;
        this.footer = footer;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
