/*
 * PreviewViewHolder subclass with no members of its own; it hands the binding and view to super.
 */
package binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import solretix.PreviewViewHolder;

public final class TertiaryBinder extends PreviewViewHolder {
    public TertiaryBinder(ViewBinding binding, View view) {
        super(binding, view);
    }
}
