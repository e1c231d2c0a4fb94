package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import app.binding.RowHeaderBinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Binds a grid row of square adult compilations: its header, title, divider and row recycler.
 */
public final class ContractRowBinder implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final RowHeaderBinding header;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    public ContractRowBinder(
            @NonNull LinearLayoutCompat root,
            @NonNull RowHeaderBinding header,
            @NonNull TextView title,
            @NonNull View divider,
            @NonNull FastScrollHorizontalRecyclerView recyclerView
    ) {
        this.root = root;
        this.header = header;
        this.title = title;
        this.divider = divider;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
