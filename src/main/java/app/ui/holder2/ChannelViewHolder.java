package app.ui.holder2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.ui.binding3.ViewBindingHolder;

/**
 * View holder for channels; all behaviour comes from ViewBindingHolder.
 */
public final class ChannelViewHolder extends ViewBindingHolder {
    public ChannelViewHolder(ViewBinding vB, View view, int num) {
        super(vB, view, num);
    }
}
