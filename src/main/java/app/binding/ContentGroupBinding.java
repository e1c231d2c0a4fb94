package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Views of item_content_group_channel_online_tv, the online TV content group row (as MediaComponentFactory builds it and
 * FooterCardHolder holds it): the focus border (header), the row title, the overlay that dims the row, the row's
 * recycler and its shadow.
 */
public final class ContentGroupBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final BorderBinding header;

    @NonNull
    public final TextView title;

    @NonNull
    public final View rowOpacityView;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    @NonNull
    public final View rowShadowView;

    public ContentGroupBinding(
            @NonNull FrameLayout root,
            @NonNull BorderBinding header,
            @NonNull TextView title,
            @NonNull View rowOpacityView,
            @NonNull FastScrollHorizontalRecyclerView recyclerView,
            @NonNull View rowShadowView
    ) {
        this.root = root;
        this.header = header;
        this.title = title;
        this.rowOpacityView = rowOpacityView;
        this.recyclerView = recyclerView;
        this.rowShadowView = rowShadowView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
