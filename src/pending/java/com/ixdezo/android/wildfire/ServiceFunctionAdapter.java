package com.ixdezo.android.wildfire;

import com.ixdezo.android.wildfire.CrashLogMapper;

import kotlin.jvm.functions.Function1;

import mapping.ResponseMapper;

import transform.ResponseTransformer;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

// Serves as mapping function or predicate; kind 23 is the only predicate besides the default.
public final class ServiceFunctionAdapter implements Function, Predicate {
    /**
     * The kind must agree with function's type, because each case casts it to ServiceInvoker,
     * ServiceListInvoker, CrashLogMapper, ServiceResultMapper, ResponseMapper or
     * ResponseTransformer.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final Object apply(Object p1) {
        // Kinds 23 and 25 have no case here, so apply on them falls through to the crew related
        // assets mapping.
        switch (this.kind) {
            case 0:
                return WildfireNetworkService.mapCastToFilteredAssets((ServiceInvoker) this.function, p1);
            case 1:
                return WildfireNetworkService.mapEpisodesResponse((ServiceInvoker) this.function, p1);
            case 2:
                return WildfireNetworkService.mapPurchasedOrders((ServiceInvoker) this.function, p1);
            case 3:
                return WildfireNetworkService.unwrapAvatarList((ServiceListInvoker) this.function, p1);
            case 4:
                return WildfireNetworkService.mapPromoOrders((ServiceInvoker) this.function, p1);
            case 5:
                return WildfireNetworkService.mapAllFiltersResponse((ServiceListInvoker) this.function, p1);
            case 6:
                return WildfireNetworkService.mapUpdatePinCodeResult((CrashLogMapper) this.function, p1);
            case 7:
                return WildfireNetworkService.mapKidsProfileResponse((ServiceListInvoker) this.function, p1);
            case 8:
                return WildfireNetworkService.unwrapToggleAdminPassword((CrashLogMapper) this.function, p1);
            case 9:
                return WildfireNetworkService.mapNewCgWithAssets((ServiceListInvoker) this.function, p1);
            case 10:
                return WildfireNetworkService.mapProfileSettingsResponse((ServiceListInvoker) this.function, p1);
            case 11:
                return WildfireNetworkService.mapUpdateEmailResult((CrashLogMapper) this.function, p1);
            case 12:
                return WildfireNetworkService.mapChildUsersSession((ServiceListInvoker) this.function, p1);
            case 13:
                return WildfireNetworkService.mapActiveFilterVariantIds((CrashLogMapper) this.function, p1);
            case 14:
                return WildfireNetworkService.mapCrew((ServiceResultMapper) this.function, p1);
            case 15:
                return WildfireNetworkService.mapSortingList((ServiceListInvoker) this.function, p1);
            case 16:
                return WildfireNetworkService.castToPromoElements((ServiceListInvoker) this.function, p1);
            case 17:
                return WildfireNetworkService.applyResponseMapper((ResponseMapper) this.function, p1);
            case 18:
                return WildfireNetworkService.castToSingleResult((ServiceListInvoker) this.function, p1);
            case 19:
                return WildfireNetworkService.mapCreatePaymentOrderResponse((ServiceListInvoker) this.function, p1);
            case 20:
                return WildfireNetworkService.unwrapLoginUser((ServiceListInvoker) this.function, p1);
            case 21:
                return WildfireNetworkService.mapSuggestedOrdersResponse((ServiceListInvoker) this.function, p1);
            case 22:
                return WildfireNetworkService.checkResponseResult((CrashLogMapper) this.function, p1);
            case 24:
                return WildfireNetworkService.mapCancelSubscriptionStatus((ServiceListInvoker) this.function, p1);
            case 26:
                return WildfireNetworkService.mapWaitForSessionIdError((ResponseTransformer) this.function, p1);
            case 27:
                return WildfireNetworkService.unwrapPromoCode((ServiceListInvoker) this.function, p1);
            case 28:
                return WildfireNetworkService.mapAssetTrailerUrl((CrashLogMapper) this.function, p1);
            default:
                return WildfireNetworkService.mapCrewRelatedAssetsResponse((ServiceListInvoker) this.function, p1);
        }
    }

    /**
     * test serves only the predicate role: kind 23 checks that the session id is ready, and every
     * other kind uses the session id predicate.
     */
    @Override
    public final boolean test(Object p1) {
        // Whichever branch runs, function must be a ServiceListInvoker, or the cast throws.
        if (this.kind != 23) {
            return WildfireNetworkService.checkSessionIdPredicate((ServiceListInvoker) this.function, p1);
        }
        return WildfireNetworkService.testSessionIdReady((ServiceListInvoker) this.function, p1);
    }

    public ServiceFunctionAdapter(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }
}
