/*
 * Unbinding clears the view's focus-change and click listeners, so a reused view carries no old
 * handlers; the method is final.
 */
package presenter.holder;

import android.view.View;

import solretix.PreviewViewHolder;
import androidx.viewbinding.ViewBinding;

public abstract class UnbindableViewHolder extends PreviewViewHolder {

    public UnbindableViewHolder(ViewBinding binding, View view) {
        super(binding, view);
    }

    @Override
    public final void unbind() {
        view.setOnFocusChangeListener(null);
        view.setOnClickListener(null);
    }
}
