/*
 * Holds seven collaborators given to the constructor and turns the suggested orders for one asset
 * into payment offers. Of these fields, getPaymentProducts reads only assetSourceRepository, to
 * fetch the suggestions, and lifecycle, which it passes on when building package cards. The result
 * is built inside an RxJava Single, so no work happens until a subscriber arrives.
 */
package app.tv.cards;

import app.firebase.FamilyPackageConfigProvider;
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase;
import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl;
import com.brimetec.data.asset.AssetSourceRepository;
import payment.PaymentState;
import resources.ResourceProvider;
import com.ixdezo.android.domain.model.menu.service.AvailableOrder;
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi;
import ex.PaymentProductItem;
import ex.PaymentProducts;
import ex.ProductDiscount;
import ex.ProductPrice;
import ex.TariffItemSource;
import com.selletix.presentation.tv.packages.core.subscription.payment.products.TierUpsellProductsMappingKt;
import io.reactivex.Single;
import java.util.ArrayList;
import java.util.List;
import tv.AvailableOrderMapperKt;
import tv.oneplusone.core.model.purchase.ProductType;

public final class FeatureDependencies {

    public final AssetSourceRepository assetSourceRepository;

    public final ResourceProvider userRepository;

    public final BalanceUseCase paymentBalance;

    public final PaymentState contentRepository;

    public final ClearCacheWithReasonListenerImpl cacheInvalidator;

    public final FamilyPackageConfigProvider dispatcher;

    /**
     * Passed to packageCard for each tariff built in getPaymentProducts.
     */
    public final androidx.lifecycle.b_2 lifecycle;

    public FeatureDependencies(AssetSourceRepository assetSourceRepository, ResourceProvider userRepository, BalanceUseCase paymentBalance, PaymentState contentRepository, ClearCacheWithReasonListenerImpl cacheInvalidator, FamilyPackageConfigProvider dispatcher, androidx.lifecycle.b_2 lifecycle) {
        this.assetSourceRepository = assetSourceRepository;
        this.userRepository = userRepository;
        this.paymentBalance = paymentBalance;
        this.contentRepository = contentRepository;
        this.cacheInvalidator = cacheInvalidator;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }

    /**
     * The offers for the asset: single purchases (TVOD, EST) become product items, every other
     * order a package tariff; upa promo and priority orders are marked as promo and flagged.
     */
    public Single<PaymentProducts> getPaymentProducts(String assetId) {
        // map runs once for each emitted suggestion result; an error from checkSuggestionsForAsset
        // goes straight to the subscriber without reaching this block.
        return assetSourceRepository.checkSuggestionsForAsset(assetId).map(suggestedOrders -> {
            List<TariffItemSource> tariffs = new ArrayList<>();
            List<PaymentProductItem> items = new ArrayList<>();
            // One pass puts each order into exactly one of the two lists and keeps the source
            // order within each list.
            for (AvailableOrder order : suggestedOrders.getProducts()) {
                if (order.getProductType() == ProductType.TVOD || order.getProductType() == ProductType.EST) {
                    ProductPrice price = new ProductPrice(order.getPrice().getAmount(), order.getPrice().getCurrency());
                    // Single purchases carry a fixed ProductDiscount of 0 and a price rebuilt from
                    // the order's amount and currency.
                    items.add(new PaymentProductItem(order.getProductId(), order.getDisplayName(), price, order.getDesc(), new ProductDiscount(0)));
                } else {
                    // The UI model is built once and used twice: as the tariff's own field and as
                    // input to packageCard, so both see the same mapping.
                    AvailableOrderUi orderUi = AvailableOrderMapperKt.toAvailableOrderUi(order);
                    tariffs.add(new TariffItemSource(order.getProductId(), orderUi, TierUpsellProductsMappingKt.packageCard(lifecycle, order, orderUi), order.isUpaPromo(), order.getHasPriority()));
                }
            }
            // An order list with no products gives a PaymentProducts with two empty lists rather
            // than an error.
            return new PaymentProducts(tariffs, items);
        });
    }
}
