/*
 * Adapts stored Function1 objects to the Mapper interface for network service pipelines, in the
 * same way as the WildfireNetworkService cases of WFSessionMappingFunction. apply never invokes
 * the stored function directly. It casts the function to the class its variant names, passes it
 * with the incoming value to a static WildfireNetworkService helper, and returns that helper's
 * result. Three function classes are accepted across the thirty branches, and the class stored at
 * construction must match the one case its variant selects.
 */
package com.brimetec.data.network.wildfire;

import kotlin.jvm.functions.Function1;

import com.ixdezo.android.payment.data.Mapper;

/**
 * Mapper adapter for network service pipelines. The stored function's concrete class must match
 * what the variant casts it to, or apply throws.
 */
public final class WildfireNetworkServiceMappingFunction implements Mapper {
    /**
     * Kept as the general Function1 type so one field can hold any of the three expected classes;
     * the concrete class is checked only by the cast inside apply.
     */
    public final Function1 function;
    /**
     * Chosen once. Because a cast tests only the class, a function built for one mapping also
     * passes for any other variant that expects the same class.
     */
    public final int variant;

    /**
     * Takes the variant before the function, like WFSessionMappingFunction and unlike the
     * service-bound classes.
     */
    public WildfireNetworkServiceMappingFunction(int i, Function1 function1) {
        this.variant = i;
        // There is no null check: a null function passes every cast in apply, since Java casts of
        // null succeed, and reaches the helper as null.
        this.function = function1;
    }

    @Override // rxfunctions.Mapper
    public final Object apply(Object obj) {
        // Most cases expect the service-bound function, but 5, 8, 16, 17, 23 and 28 expect another
        // function class, and 27 and the default expect the payment function. Any value above 28
        // is treated as the purchased orders list.
        switch (this.variant) {
            case 0:
                // Twenty-two of the thirty branches (0 to 4, 6, 7, 9 to 15, 18 to 22 and 24 to 26)
                // cast to WildfireNetworkServiceFunction.
                return WildfireNetworkService.applyEventAsset((WildfireNetworkServiceFunction) this.function, obj);
            case 1:
                return WildfireNetworkService.applyContentArea((WildfireNetworkServiceFunction) this.function, obj);
            case 2:
                return WildfireNetworkService.applyPromoOrder((WildfireNetworkServiceFunction) this.function, obj);
            case 3:
                return WildfireNetworkService.applyAssetsContentGroup((WildfireNetworkServiceFunction) this.function, obj);
            case 4:
                return WildfireNetworkService.applySuggestedOrders((WildfireNetworkServiceFunction) this.function, obj);
            case 5:
                // This is the first of six branches that use
                // ContentGroupVodAllOnboardingPreviewCreator. An instance built with variant 5 and
                // a WildfireNetworkServiceFunction is created without error, then throws here on
                // the first apply.
                return WildfireNetworkService.applyLiveChannelGroup((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 6:
                return WildfireNetworkService.applyProductAssets((WildfireNetworkServiceFunction) this.function, obj);
            case 7:
                return WildfireNetworkService.applyContentGroup((WildfireNetworkServiceFunction) this.function, obj);
            case 8:
                // Case 8, like 16, 17, 23 and 28, needs a
                // ContentGroupVodAllOnboardingPreviewCreator as its stored function.
                return WildfireNetworkService.applyBalanceError((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 9:
                return WildfireNetworkService.applyVodPlayableInfo((WildfireNetworkServiceFunction) this.function, obj);
            case 10:
                return WildfireNetworkService.applyVodV3PlayableInfo((WildfireNetworkServiceFunction) this.function, obj);
            case 11:
                return WildfireNetworkService.applyProductTariffs((WildfireNetworkServiceFunction) this.function, obj);
            case 12:
                return WildfireNetworkService.applyAuthorizedBanners((WildfireNetworkServiceFunction) this.function, obj);
            case 13:
                return WildfireNetworkService.applyCurrentPrograms((WildfireNetworkServiceFunction) this.function, obj);
            case 14:
                return WildfireNetworkService.applyChannelsPage((WildfireNetworkServiceFunction) this.function, obj);
            case 15:
                return WildfireNetworkService.applyNewContentArea((WildfireNetworkServiceFunction) this.function, obj);
            case 16:
                return WildfireNetworkService.applyTrailer((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 17:
                return WildfireNetworkService.applyAvailableOrdersList((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 18:
                return WildfireNetworkService.applyAvailableOrders((WildfireNetworkServiceFunction) this.function, obj);
            case 19:
                return WildfireNetworkService.applyNewAssets((WildfireNetworkServiceFunction) this.function, obj);
            case 20:
                return WildfireNetworkService.applyCatchupPlayableInfo((WildfireNetworkServiceFunction) this.function, obj);
            case 21:
                return WildfireNetworkService.applyAsset((WildfireNetworkServiceFunction) this.function, obj);
            case 22:
                return WildfireNetworkService.applyEpgList((WildfireNetworkServiceFunction) this.function, obj);
            case 23:
                return WildfireNetworkService.applyEpg((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 24:
                return WildfireNetworkService.applyLivePlayableInfoV3((WildfireNetworkServiceFunction) this.function, obj);
            case 25:
                return WildfireNetworkService.applyContentGroups((WildfireNetworkServiceFunction) this.function, obj);
            case 26:
                return WildfireNetworkService.applyProductContentAreas((WildfireNetworkServiceFunction) this.function, obj);
            case 27:
                // Case 27 and the default are the only branches that expect
                // WildfireNetworkServicePaymentFunction, so a payment function fits only variant
                // 27 or a value outside 0 to 28.
                return WildfireNetworkService.applyStatusPaymentOrder((WildfireNetworkServicePaymentFunction) this.function, obj);
            case 28:
                return WildfireNetworkService.applyPurchasedOrders((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            default:
                // Negative variants arrive here as well; with -1 and a
                // WildfireNetworkServiceFunction stored, apply throws a ClassCastException.
                return WildfireNetworkService.applyPurchasedOrdersList((WildfireNetworkServicePaymentFunction) this.function, obj);
        }
    }
}
