package statebinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the search state view included in the search screen: the hint group and its text;
 * the index names the layout it was built for.
 */
public final class SearchStateBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Group hintGroup;

    @NonNull
    public final AppCompatTextView searchHint;

    public final int index;

    public SearchStateBinding(
            @NonNull ConstraintLayout root,
            @NonNull Group hintGroup,
            @NonNull AppCompatTextView searchHint,
            int index
    ) {
        this.root = root;
        this.hintGroup = hintGroup;
        this.searchHint = searchHint;
        this.index = index;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
