/*
 * Binds a layout whose LinearLayoutCompat root holds one fast-scroll vertical recycler. inflate
 * creates the tree and delegates to bind. bind requires the recycler id and throws a
 * NullPointerException naming it when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.kyivstar.tv.nonmarket.R;

import com.selletix.presentation.tv.core.recycler.view.core.new_recycler.recyclers.ShowMoreVerticalFastScrollRecyclerView;

public final class ShowMoreRecyclerBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final ShowMoreVerticalFastScrollRecyclerView recycler;

    public ShowMoreRecyclerBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull ShowMoreVerticalFastScrollRecyclerView recycler
    ) {
        this.root = root;
        this.recycler = recycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates res/layout/content_filter.xml, the filter row of the view holder factory. */
    @NonNull
    public static ShowMoreRecyclerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the parent only shapes the root's layout params. Whether to add
        // the view is decided by attachToParent below.
        View root = inflater.inflate(R.layout.content_filter, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowMoreRecyclerBinding bind(@NonNull View rootView) {
        // With a single required view, the id is used directly instead of a running id variable.
        ShowMoreVerticalFastScrollRecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
        if (recycler == null) {
            String missingId = rootView.getResources().getResourceName(R.id.recycler);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after the recycler check, so a missing recycler is reported before a
        // wrong root type.
        return new ShowMoreRecyclerBinding((LinearLayoutCompat) rootView, recycler);
    }
}
