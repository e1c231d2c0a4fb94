/*
 * Wires a promotion banner row when invoked: it creates a data observer for the row index and
 * hands it to the adapter's C, then passes the preview's items with a commit callback to I. The
 * observer and the callback both get the same binder, card holder and index.
 */
package app.browser;

import kotlin.jvm.functions.Function0;
import app.adapters.AreaBannerItemsAdapter;
import callbacks.BannerListCommitCallback;
import app.tv.binding.PrimaryCardHolder;
import app.version.Unit;

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.PromotionBannerRowPreview;

import java.util.List;

public final class PromotionBannerAction implements Function0 {
    public final AreaBannerItemsAdapter sink;
    public final PromotionBannerRowPreview preview;
    public final PromoBannerRowBinder listener;
    public final PrimaryCardHolder adapter;
    public final int index;

    public PromotionBannerAction(AreaBannerItemsAdapter areaBannerItemsAdapter, PromotionBannerRowPreview promotionBannerRowPreview, PromoBannerRowBinder promoBannerRowBinder, PrimaryCardHolder primaryCardHolder, int i) {
        this.sink = areaBannerItemsAdapter;
        this.preview = promotionBannerRowPreview;
        this.listener = promoBannerRowBinder;
        this.adapter = primaryCardHolder;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // A new observer is built on every invocation, tied to the preview held since
        // construction.
        PromotionBannerScrollListener scrollListener = new PromotionBannerScrollListener(this.listener, this.adapter, this.preview, this.index);
        AreaBannerItemsAdapter sink = this.sink;
        sink.C(scrollListener);
        List items = this.preview.items;
        BannerListCommitCallback callback = new BannerListCommitCallback(this.listener, this.index, sink, this.adapter);
        sink.I(items, callback);
        return Unit.INSTANCE;
    }
}
