/*
 * Turns purchase failures into follow-up work. A PlayerPurchaseFirstError leads to a suggestion
 * check for the asset on the IO dispatcher, and every other error is thrown again unchanged. The
 * repositories, cache invalidator and logger are kept for that check, which receives this handler.
 */
package com.selletix.presentation.tv.packages.core.subscription.purchase;

import com.ixdezo.android.domain.exception.RemoteServerError;
import com.brimetec.data.asset.AssetSourceRepository;

import app.firebase.FamilyPackageConfigProvider;

import gn0.i0_2;
import gn0.z_2;

import content.banner.LiveChannelsSource;

import payment.PaymentState;

import com.ixdezo.android.data.cache.invalidation.ClearCacheWithReasonListenerImpl;

public final class SubscriptionOrderHandler {
    public final LiveChannelsSource suggestionRepository;
    public final AssetSourceRepository assetSourceRepository;
    public final ClearCacheWithReasonListenerImpl cacheInvalidator;
    public final FamilyPackageConfigProvider logger;

    public SubscriptionOrderHandler(LiveChannelsSource liveChannelsSource, AssetSourceRepository assetSourceRepository, ClearCacheWithReasonListenerImpl clearCacheWithReasonListenerImpl, PaymentState paymentState, FamilyPackageConfigProvider familyPackageConfigProvider) {
        this.suggestionRepository = liveChannelsSource;
        this.assetSourceRepository = assetSourceRepository;
        this.cacheInvalidator = clearCacheWithReasonListenerImpl;
        this.logger = familyPackageConfigProvider;
    }

    public final Object handlePurchaseError(String assetId, Throwable error, kotlin.coroutines.Continuation continuation) {
        // Only this one server error is handled; the result of the suggestion check, passed
        // through z_2.A with the caller's continuation, becomes this method's result.
        if (error instanceof RemoteServerError.PlayerPurchaseFirstError) {
            qn0.d_2 dispatchers = i0_2.a;
            return z_2.A(kotlinx.coroutines.Dispatchers.getIO(), (scope, cont) -> CheckSuggestionForCurrentAssetIdKt.checkSuggestionForCurrentAssetId(this, assetId, (kotlin.coroutines.Continuation) cont), continuation);
        }
        // sneakyThrow never returns. The throw in front of it only satisfies the compiler, and the
        // original exception, checked or not, reaches the caller without wrapping.
        throw sneakyThrow(error);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
