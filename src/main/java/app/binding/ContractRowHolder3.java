package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Views of item_content_group_vod_vertical, a row of vertical VOD cards: the focus border, the title, the overlay that dims the row and the row's
 * recycler (the binding CarouselCardHolder holds).
 */
public final class ContractRowHolder3 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final BorderBinding focusFrame;

    @NonNull
    public final TextView title;

    @NonNull
    public final View rowOpacityView;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    public ContractRowHolder3(
            @NonNull LinearLayoutCompat root,
            @NonNull BorderBinding focusFrame,
            @NonNull TextView title,
            @NonNull View rowOpacityView,
            @NonNull FastScrollHorizontalRecyclerView recyclerView
    ) {
        this.root = root;
        this.focusFrame = focusFrame;
        this.title = title;
        this.rowOpacityView = rowOpacityView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
