package app.binding;

import android.view.View;
import android.widget.TextView;

import border.BorderBinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Binds a vertical content group row of channels: its focus border, header title, opacity overlay and row recycler.
 */
public final class ContentRowHolder implements ViewBinding {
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

    public ContentRowHolder(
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
