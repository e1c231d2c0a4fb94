/*
 * Holds the five views of an adult compilations row as final fields set once in the constructor;
 * getRoot returns the LinearLayoutCompat root that holds them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Binds a grid row of adult compilations: its focus border (header), title, the view the row's clicks go to (divider) and
 * row recycler.
 */
public final class ContractRowHolder implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * header is a nested BorderBinding, unlike the title and divider, which are plain views.
     */
    @NonNull
    public final BorderBinding header;

    @NonNull
    public final TextView title;

    @NonNull
    public final View divider;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    public ContractRowHolder(
            @NonNull LinearLayoutCompat root,
            @NonNull BorderBinding header,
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
