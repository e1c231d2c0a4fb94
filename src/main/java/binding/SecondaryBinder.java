/*
 * Adds nothing to PreviewViewHolder; its constructor forwards the binding and the root view.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import solretix.PreviewViewHolder;

public final class SecondaryBinder extends PreviewViewHolder {
    public SecondaryBinder(ViewBinding binding, View view) {
        super(binding, view);
    }
}
