/*
 * Only forwards binding and root to BasePreviewHolder, inheriting its final no-op release.
 */
package ui.preview;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DetailedPreviewHolder extends BasePreviewHolder {
    public DetailedPreviewHolder(ViewBinding viewBinding, View root) {
        super(viewBinding, root);
    }
}
