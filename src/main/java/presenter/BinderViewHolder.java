/*
 * Row view holder that keeps a product card binding and uses the binding's root view as its view.
 */
package presenter;

import androidx.leanback.widget.RowPresenter.ViewHolder;

import app.ui.binding2.ProductCardBinding;

public final class BinderViewHolder extends ViewHolder {
    public final ProductCardBinding binding;

    public BinderViewHolder(ProductCardBinding productCardBinding) {
        super(productCardBinding.rootView);
        this.binding = productCardBinding;
    }
}
