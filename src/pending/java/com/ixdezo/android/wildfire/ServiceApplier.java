package com.ixdezo.android.wildfire;

import com.ixdezo.android.wildfire.CrashLogMapper;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Function;

// Applies the wrapped mapper to a response, chosen by kind.
public final class ServiceApplier implements Function {
    /**
     * The kind must match the concrete type of function, since each case casts it to
     * CrashLogMapper, ServiceInvoker or ServiceResultMapper; a mismatch throws ClassCastException.
     */
    public final int kind;
    public final Function1 function;

    @Override
    public final Object apply(Object p1) {
        // Kinds 0, 7, 8, 22 and 27 expect a CrashLogMapper, kinds 11 and 19 a ServiceResultMapper,
        // and every other kind a ServiceInvoker.
        switch (this.kind) {
            case 0:
                return WildfireNetworkService.mapLogout((CrashLogMapper) this.function, p1);
            case 1:
                return WildfireNetworkService.mapLoginWithToken((ServiceInvoker) this.function, p1);
            case 2:
                return WildfireNetworkService.mapCgWithAssetsSession((ServiceInvoker) this.function, p1);
            case 3:
                return WildfireNetworkService.mapAvailableOrdersResponse((ServiceInvoker) this.function, p1);
            case 4:
                return WildfireNetworkService.mapChannelsPageResponse((ServiceInvoker) this.function, p1);
            case 5:
                return WildfireNetworkService.castToPlayableInfo((ServiceInvoker) this.function, p1);
            case 6:
                return WildfireNetworkService.mapPromotionsByProduct((ServiceInvoker) this.function, p1);
            case 7:
                return WildfireNetworkService.mapTogglePurchaseRequirePassword((CrashLogMapper) this.function, p1);
            case 8:
                return WildfireNetworkService.mapAsset((CrashLogMapper) this.function, p1);
            case 9:
                return WildfireNetworkService.unwrapAsset((ServiceInvoker) this.function, p1);
            case 10:
                return WildfireNetworkService.mapContentAreaResponse((ServiceInvoker) this.function, p1);
            case 11:
                return WildfireNetworkService.mapContentAreaRetry((ServiceResultMapper) this.function, p1);
            case 12:
                return WildfireNetworkService.unwrapCompilations((ServiceInvoker) this.function, p1);
            case 13:
                return WildfireNetworkService.mapCheckPinCodeStatus((ServiceInvoker) this.function, p1);
            case 14:
                return WildfireNetworkService.invokeMapper((ServiceInvoker) this.function, p1);
            case 15:
                return WildfireNetworkService.mapOrderProduct((ServiceInvoker) this.function, p1);
            case 16:
                return WildfireNetworkService.mapSearchResultsResponse((ServiceInvoker) this.function, p1);
            case 17:
                return WildfireNetworkService.unwrapAssetsByContentGroup((ServiceInvoker) this.function, p1);
            case 18:
                return WildfireNetworkService.mapVodPlayableInfoResponse((ServiceInvoker) this.function, p1);
            case 19:
                return WildfireNetworkService.mapContentAreaByNamedIdResponse((ServiceResultMapper) this.function, p1);
            case 20:
                return WildfireNetworkService.unwrapFilteredAssets((ServiceInvoker) this.function, p1);
            case 21:
                return WildfireNetworkService.mapContentGroupsSession((ServiceInvoker) this.function, p1);
            case 22:
                return WildfireNetworkService.unwrapPurchasedOrders((CrashLogMapper) this.function, p1);
            case 23:
                return WildfireNetworkService.mapQuickFilterForContentArea((ServiceInvoker) this.function, p1);
            case 24:
                return WildfireNetworkService.mapDownloadInfo((ServiceInvoker) this.function, p1);
            case 25:
                return WildfireNetworkService.invokeResultMapper((ServiceInvoker) this.function, p1);
            case 26:
                return WildfireNetworkService.mapLoginWithOtpUser((ServiceInvoker) this.function, p1);
            case 27:
                return WildfireNetworkService.mapDeleteAdditionalProfile((CrashLogMapper) this.function, p1);
            case 28:
                return WildfireNetworkService.mapStatusPaymentOrder((ServiceInvoker) this.function, p1);
            // Any kind above 28 falls through to the switch-user mapping.
            default:
                return WildfireNetworkService.mapSwitchUserResponse((ServiceInvoker) this.function, p1);
        }
    }

    /**
     * The constructor does not check that function fits kind; the mismatch only shows up when
     * apply runs.
     */
    public ServiceApplier(int i, Function1 function) {
        this.kind = i;
        this.function = function;
    }
}
