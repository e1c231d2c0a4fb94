/*
 * Adapter data observer that moves focus into a promotion banner row when items are inserted, if
 * the preview asks for focus on update. It compares this row's index with the row of the last
 * remembered focus, shows the row's focus border and requests focus on a child of the promo list.
 */
package app.browser;

import android.view.View;
import android.view.ViewGroup;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromotionBannerRowPreview;

import app.binding.PromoRowBinding;
import app.tv.binding.PrimaryCardHolder;
import androidx.recyclerview.widget.RecyclerView.AdapterDataObserver;

import kotlin.Pair;

import solretix.PreviewViewHolder;
import app.row.IntCache;
import app.tvplatform.ViewUtils;

public final class PromotionBannerScrollListener extends AdapterDataObserver {
    public final PromoBannerRowBinder listener;
    public final PrimaryCardHolder adapter;
    public final PromotionBannerRowPreview preview;
    public final int index;

    public PromotionBannerScrollListener(PromoBannerRowBinder promoBannerRowBinder, PrimaryCardHolder primaryCardHolder, PromotionBannerRowPreview promotionBannerRowPreview, int i) {
        this.listener = promoBannerRowBinder;
        this.adapter = primaryCardHolder;
        this.preview = promotionBannerRowPreview;
        this.index = i;
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        if (this.preview.focusOnUpdate) {
            GridRowContract gridRowContract = this.listener.getGridRowContract();
            IntCache cacheValue = gridRowContract.getFocusablePositionChangedListener();
            // Without a cache the last focus defaults to row 0, so only the row at index 0 reacts.
            Pair lastFocus = cacheValue != null ? ((IntCache) cacheValue).readCurrent() : new Pair<>(0, 0);
            int iIntValue = ((Number) lastFocus.getFirst()).intValue();
            PreviewViewHolder holder = this.adapter;
            // Only the row that held focus last moves focus to the item after the inserted range.
            if (iIntValue == this.index) {
                PromoRowBinding promoRowBinding = (PromoRowBinding) holder.binding;
                if (promoRowBinding != null) {
                    // The border is shown before the focus attempt and stays visible even if that
                    // attempt fails.
                    ViewUtils.setVisible(promoRowBinding.border.root, true);
                }
                try {
                    PromoRowBinding promoRowBinding2 = (PromoRowBinding) holder.binding;
                    if (promoRowBinding2 != null) {
                        ViewGroup promoList = promoRowBinding2.promoList;
                        // The target is the child right after the insertion start: inserting at
                        // position 2 requests focus on child 3, whatever the inserted count.
                        int childIndex = i + 1;
                        View view = promoList.getChildAt(childIndex);
                        if (view == null) {
                            // A missing child throws here, so the catch below handles it the same
                            // way as any other failure.
                            throw new IndexOutOfBoundsException("Index: " + childIndex + ", Size: " + promoList.getChildCount());
                        }
                        view.requestFocus();
                    }
                } catch (Throwable th2) {
                    // Each failure is wrapped into a Result failure value that is not kept, so the
                    // callback returns normally.
                    kotlin.ResultKt.createFailure(th2);
                }
            }
        }
    }
}
