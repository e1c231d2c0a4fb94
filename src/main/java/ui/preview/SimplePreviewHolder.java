/*
 * Adds nothing to BasePreviewHolder beyond forwarding binding and root; release stays a no-op.
 */
package ui.preview;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SimplePreviewHolder extends BasePreviewHolder {
    public SimplePreviewHolder(ViewBinding viewBinding, View root) {
        super(viewBinding, root);
    }
}
