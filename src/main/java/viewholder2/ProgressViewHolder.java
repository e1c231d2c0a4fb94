/*
 * An InflatedView subtype that adds nothing beyond passing its binding and view to the parent.
 */
package viewholder2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ProgressViewHolder extends InflatedView {

    public ProgressViewHolder(ViewBinding binding, View view) {
        super(binding, view);
    }
}
