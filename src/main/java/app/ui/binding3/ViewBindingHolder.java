/*
 * A holder built on PreviewViewHolder that stores a variant code from its constructor and uses it
 * in unbind. Unbinding clears the item view's click and focus-change listeners.
 */
package app.ui.binding3;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import solretix.PreviewViewHolder;

public abstract class ViewBindingHolder extends PreviewViewHolder
{
    public final int variant;

    @Override
    public final void unbind()
    {
        // Both branches clear the same two listeners and differ only in the order they clear them.
        switch (variant)
        {
            case 0:
                View view = this.itemView;
                view.setOnClickListener(null);
                view.setOnFocusChangeListener(null);
                return;

            default:
                View view2 = this.itemView;
                view2.setOnFocusChangeListener(null);
                view2.setOnClickListener(null);

        }
    }

    public ViewBindingHolder(ViewBinding binding, View view, int type)
    {
        super(binding, view);
        variant = type;
    }
}
