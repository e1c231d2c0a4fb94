/*
 * Base holder for bound views. Its unbind clears the click and focus-change listeners on the held
 * view, so reusing the view carries over no earlier callbacks.
 */
package viewholder2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import solretix.PreviewViewHolder;

public abstract class InflatedView extends PreviewViewHolder {

    @Override
    public final void unbind() {
        this.view.setOnClickListener(null);
        this.view.setOnFocusChangeListener(null);
    }

    public InflatedView(ViewBinding binding, View anchor) {
        super(binding, anchor);
    }
}
