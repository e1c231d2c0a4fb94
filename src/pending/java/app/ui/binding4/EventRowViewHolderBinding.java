package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.binding.RowHeaderBinding;
import app.recycler.focus.FocusAwareRecyclerView;

/**
 * Views of a live-or-record events row: the row header, the row title, the events' recycler and
 * the view that takes the row's clicks.
 */
public final class EventRowViewHolderBinding implements ViewBinding {
    @NonNull
    public final View root;

    @NonNull
    public final RowHeaderBinding rowHeader;

    @NonNull
    public final TextView title;

    @NonNull
    public final FocusAwareRecyclerView recyclerView;

    @NonNull
    public final View rowClickView;

    public EventRowViewHolderBinding(
            @NonNull View root,
            @NonNull RowHeaderBinding rowHeader,
            @NonNull TextView title,
            @NonNull FocusAwareRecyclerView recyclerView,
            @NonNull View rowClickView
    ) {
        this.root = root;
        this.rowHeader = rowHeader;
        this.title = title;
        this.recyclerView = recyclerView;
        this.rowClickView = rowClickView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
