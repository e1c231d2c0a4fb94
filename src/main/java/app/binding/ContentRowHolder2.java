/*
 * Holds the five views of a popular VOD row as final fields; the constructor stores them as given
 * and getRoot returns the LinearLayoutCompat root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import border.BorderBinding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Binds a vertical content group row of popular VOD: its focus border, header title, opacity overlay and row recycler.
 */
public final class ContentRowHolder2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * rowHeader is a nested BorderBinding, so its own views are reached through it rather than
     * through this class.
     */
    @NonNull
    public final BorderBinding rowHeader;

    @NonNull
    public final TextView title;

    @NonNull
    public final View rowClickView;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    /**
     * No lookup happens here; every view comes in already found and declared non-null.
     */
    public ContentRowHolder2(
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
