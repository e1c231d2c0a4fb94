/*
 * Holds the five views of a player channel row as final fields set once in the constructor;
 * getRoot returns the LinearLayoutCompat root.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Binds a vertical content group row of channels in the player: its focus frame, header title, opacity overlay and row recycler.
 */
public final class ContractRowHolder2 implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * focusFrame is typed as a plain View, not a nested BorderBinding, so it exposes no child
     * views of its own.
     */
    @NonNull
    public final View focusFrame;

    /**
     * The title is an AppCompatTextView, so callers get the AppCompat text API without a cast.
     */
    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final View rowOpacityView;

    @NonNull
    public final FastScrollHorizontalRecyclerView recyclerView;

    public ContractRowHolder2(
            @NonNull LinearLayoutCompat root,
            @NonNull View focusFrame,
            @NonNull AppCompatTextView title,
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
