/*
 * Forwards the binding and root view to PreviewViewHolder and makes release a final no-op, so no
 * subclass can add release work.
 */
package ui.preview;

import android.view.View;

import androidx.viewbinding.ViewBinding;
import solretix.PreviewViewHolder;

public abstract class BasePreviewHolder extends PreviewViewHolder {
    public BasePreviewHolder(ViewBinding viewBinding, View root) {
        super(viewBinding, root);
    }

    @Override // holder.PreviewViewHolder
    public final void release() {
    }
}
