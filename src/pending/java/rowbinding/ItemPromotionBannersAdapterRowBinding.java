package rowbinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import border.BorderBinding;

import com.selletix.presentation.tv.core.xml.transferred.base.view.recycler_view.PromoHorizontalFocusedRecyclerView;

/**
 * Views of item_promotion_banners_adapter_row, the promotion banners row: the focus border, the
 * overlay that dims the row and the banners' recycler (the row has no header).
 */
public final class ItemPromotionBannersAdapterRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat root;

    @NonNull
    public final BorderBinding focusFrame;

    @NonNull
    public final View rowOpacityView;

    @NonNull
    public final PromoHorizontalFocusedRecyclerView rowRecycler;

    public ItemPromotionBannersAdapterRowBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull BorderBinding focusFrame,
            @NonNull View rowOpacityView,
            @NonNull PromoHorizontalFocusedRecyclerView rowRecycler
    ) {
        this.root = root;
        this.focusFrame = focusFrame;
        this.rowOpacityView = rowOpacityView;
        this.rowRecycler = rowRecycler;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
