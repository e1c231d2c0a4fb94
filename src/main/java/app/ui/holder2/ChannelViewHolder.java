package app.ui.holder2;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import solretix.PreviewViewHolder;

/**
 * View holder for channels; all behaviour comes from PreviewViewHolder, as the guide's row widgets make it.
 */
public final class ChannelViewHolder extends PreviewViewHolder {
    public ChannelViewHolder(ViewBinding vB, View view, int num) {
        super(vB, view);
    }
}
