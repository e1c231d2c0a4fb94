/*
 * Groups a ConstraintLayout root with two nested bindings, one for details and one for the asset
 * info panel, plus the container that holds the details. It is filled only through the
 * constructor, whose parameter order (details before assetInfo) differs from the field order.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConstraintPanelBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final AssetInfoBinding assetInfo;

    @NonNull
    public final ConstraintLayout detailsContainer;

    @NonNull
    public final DetailsBinding details;

    public ConstraintPanelBinding(
            @NonNull ConstraintLayout root,
            @NonNull DetailsBinding details,
            @NonNull AssetInfoBinding assetInfo,
            @NonNull ConstraintLayout detailsContainer
    ) {
        this.root = root;
        this.details = details;
        this.assetInfo = assetInfo;
        this.detailsContainer = detailsContainer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
