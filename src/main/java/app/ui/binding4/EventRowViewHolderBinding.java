package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Views of a live-or-record events row (row_item_event_live_or_record_content_group, as MediaComponentFactory builds it):
 * the focus border (row header), the row title, the view that takes the row's clicks and the events' recycler.
 */
public final class EventRowViewHolderBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final BorderBinding rowHeader;

    @NonNull
    public final TextView title;

    @NonNull
    public final View rowClickView;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    public EventRowViewHolderBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull BorderBinding rowHeader,
            @NonNull TextView title,
            @NonNull View rowClickView,
            @NonNull FastScrollHorizontalRecyclerView recyclerView
    ) {
        this.root = root;
        this.rowHeader = rowHeader;
        this.title = title;
        this.rowClickView = rowClickView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
