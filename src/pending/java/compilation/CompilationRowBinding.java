package compilation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.FastScrollHorizontalRecyclerView;

/**
 * Views of row_item_square_compilation_content_group, a row of square compilation cards: the focus border, the header, the overlay that dims the row and the row's
 * recycler.
 */
public final class CompilationRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final BorderBinding focusFrame;

    @NonNull
    public final TextView headerName;

    @NonNull
    public final View rowOpacityView;

    @NonNull
    public final FastScrollHorizontalRecyclerView rowRecycler;

    public CompilationRowBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull BorderBinding focusFrame,
            @NonNull TextView headerName,
            @NonNull View rowOpacityView,
            @NonNull FastScrollHorizontalRecyclerView rowRecycler
    ) {
        this.root = root;
        this.focusFrame = focusFrame;
        this.headerName = headerName;
        this.rowOpacityView = rowOpacityView;
        this.rowRecycler = rowRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
