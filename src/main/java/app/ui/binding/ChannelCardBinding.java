/*
 * Wraps one of several layouts in a single ViewBinding, where index records which layout the root
 * came from and getRoot uses it to choose the class the root is cast to. The content and view
 * fields are untyped and reach callers through casting getters, so each getter works only for the
 * view class the constructor received. inflate builds a card binding with index 9.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.BrowseFrameLayout;

import app.tvplatform.ViewUtils;

import com.kyivstar.tv.nonmarket.R;
import com.ixdezo.tv.ui.view.TvEditText;

import androidx.viewbinding.ViewBinding;

public final class ChannelCardBinding implements ViewBinding {
    public final int index;
    public final ViewGroup root;
    public final Object content;
    public final View view;

    /**
     * Argument order is root, content, view, index; nothing is type-checked or null-checked here.
     */
    public ChannelCardBinding(ViewGroup root, Object textError, View viewProgressBar, int index) {
        this.index = index;
        this.root = root;
        this.content = textError;
        this.view = viewProgressBar;
    }

    /** The settings value column's list (layout_value_column_fragment, index 10). */
    public final com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView getLogoView() {
        // Throws ClassCastException unless content is a VerticalFocusedRecycledView; a null
        // content passes the cast and is returned as null.
        return (com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView) content;
    }

    public final com.selletix.presentation.tv.core.recycler.view.core.VerticalFocusedRecycledView getList() {
        return getLogoView();
    }

    public final android.widget.ProgressBar getProgressBar() {
        return (android.widget.ProgressBar) view;
    }

    public static ChannelCardBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_subscription_content_channel, parent, false);
        // i holds the ID currently being looked up, so the exception names the first missing
        // child: a found logo with no title reports the title's resource name.
        int i = R.id.logo;
        ImageView logo = (ImageView) ViewUtils.findChildViewById(R.id.logo, view);
        if (logo != null) {
            i = com.npaw.plugin.R.id.title;
            AppCompatTextView title = (AppCompatTextView) ViewUtils.findChildViewById(com.npaw.plugin.R.id.title, view);
            if (title != null) {
                // The inflated root must be a BaseCardView for this cast to hold; the logo goes
                // into content and the title into view.
                return new ChannelCardBinding((BaseCardView) view, logo, title, 9);
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        // Each case only narrows the static type of the same root object; any index outside 0 to 9
        // returns it as ConstraintLayout, and a root of another class throws ClassCastException.
        switch (index) {
            case 0:
                return (MotionLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (LinearLayoutCompat) root;
            case 6:
                return (TvEditText) root;
            case 7:
                return (ConstraintLayout) root;
            case 8:
                return (BrowseFrameLayout) root;
            case 9:
                return (BaseCardView) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
