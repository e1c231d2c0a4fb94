package app.tv.cards;

import app.firebase.FamilyPackageConfigProvider;
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.payment.balance.BalanceUseCase;
import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl;
import com.brimetec.data.asset.AssetSourceRepository;
import payment.PaymentState;
import resources.ResourceProvider;

/**
 * Holds the objects the product list feature receives at construction; every field is final and
 * set once.
 */
public final class FeatureDependencies {

    public final AssetSourceRepository assetSourceRepository;

    public final ResourceProvider userRepository;

    public final BalanceUseCase paymentBalance;

    public final PaymentState contentRepository;

    public final ClearCacheWithReasonListenerImpl cacheInvalidator;

    public final FamilyPackageConfigProvider dispatcher;

    public final androidx.lifecycle.b_2 lifecycle;

    /**
     * Arguments are stored as given, with no null checks.
     */
    public FeatureDependencies(AssetSourceRepository assetSourceRepository, ResourceProvider userRepository, BalanceUseCase paymentBalance, PaymentState contentRepository, ClearCacheWithReasonListenerImpl cacheInvalidator, FamilyPackageConfigProvider dispatcher, androidx.lifecycle.b_2 lifecycle) {
        this.assetSourceRepository = assetSourceRepository;
        this.userRepository = userRepository;
        this.paymentBalance = paymentBalance;
        this.contentRepository = contentRepository;
        this.cacheInvalidator = cacheInvalidator;
        this.dispatcher = dispatcher;
        this.lifecycle = lifecycle;
    }
}
