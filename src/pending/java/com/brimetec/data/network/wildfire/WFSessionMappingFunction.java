/*
 * Bridges the Function1 dispatchers of this package to the Mapper interface. Each instance pairs a
 * variant with a function object built earlier. apply never calls that function itself. It casts
 * the function to the class the variant expects and hands it, with the incoming value, to a static
 * helper on WFSession or WildfireNetworkService, then returns that helper's result. Adding a case
 * means keeping the variant, the cast and the helper's parameter type in step by hand, since the
 * compiler checks none of them against the constructor argument.
 */
package com.brimetec.data.network.wildfire;

import app.dispatch4.SwitchLambda2;

import kotlin.jvm.functions.Function1;

import com.ixdezo.android.payment.data.Mapper;

/**
 * Adapts a stored Function1 to the Mapper interface; the variant decides both the helper called
 * and the concrete type the function is cast to.
 */
public final class WFSessionMappingFunction implements Mapper {
    /**
     * Typed only as Function1, so any function class can be stored here; the narrowing happens per
     * case inside apply.
     */
    public final Function1 function;
    public final int variant;

    /**
     * Takes the variant first and the function second, the reverse of the service-bound classes
     * here, which take their owner first and the variant second.
     */
    public WFSessionMappingFunction(int i, Function1 function1) {
        this.variant = i;
        this.function = function1;
    }

    @Override // rxfunctions.Mapper
    public final Object apply(Object obj) {
        // The stored function is cast to a concrete class per case. Building this with a function
        // of another class throws a ClassCastException only when apply runs, not at construction.
        // Cases 23 and up route to the network service helpers instead of the session.
        switch (this.variant) {
            // Case 0 casts to SwitchLambda2 and case 4 to BaseDialogFragment, and each is the only
            // branch for its class.
            case 0:
                return WFSession.playAssetCast((SwitchLambda2) this.function, obj);
            case 1:
                // Eight cases (1, 5 to 8, 17, 18 and 22) expect a WFSessionBoundFunction, so the
                // stored function must carry a session; a stateless WFSessionFunction given with
                // one of these variants fails at the cast.
                return WFSession.switchUserCast((WFSessionBoundFunction) this.function, obj);
            case 2:
                // Twelve cases (2, 3, 9 to 16, 19 and 20) expect a WFSessionFunction. The cast
                // checks only the class, so variant 12 accepts a WFSessionFunction built with any
                // number.
                return WFSession.contentGroupsCast((WFSessionFunction) this.function, obj);
            case 3:
                return WFSession.updateEmailCast((WFSessionFunction) this.function, obj);
            case 4:
                return WFSession.playAssetFirstCast((BaseDialogFragment) this.function, obj);
            case 5:
                return WFSession.profileSettingsCast((WFSessionBoundFunction) this.function, obj);
            case 6:
                return WFSession.kidsProfileCast((WFSessionBoundFunction) this.function, obj);
            case 7:
                return WFSession.userProfileCast((WFSessionBoundFunction) this.function, obj);
            case 8:
                return WFSession.adultProfileCast((WFSessionBoundFunction) this.function, obj);
            case 9:
                return WFSession.fetchEventCast((WFSessionFunction) this.function, obj);
            case 10:
                return WFSession.freePlayToggleCast((WFSessionFunction) this.function, obj);
            case 11:
                return WFSession.deleteProfileCast((WFSessionFunction) this.function, obj);
            case 12:
                return WFSession.assetCast((WFSessionFunction) this.function, obj);
            case 13:
                return WFSession.purchasePasswordToggleCast((WFSessionFunction) this.function, obj);
            case 14:
                return WFSession.genericCast((WFSessionFunction) this.function, obj);
            case 15:
                return WFSession.assetTrailerUrlCast((WFSessionFunction) this.function, obj);
            case 16:
                return WFSession.checkResponseIsSuccessfulCast((WFSessionFunction) this.function, obj);
            case 17:
                return WFSession.paymentOrderCast((WFSessionBoundFunction) this.function, obj);
            case 18:
                return WFSession.childUsersCast((WFSessionBoundFunction) this.function, obj);
            case 19:
                return WFSession.updatePromoCast((WFSessionFunction) this.function, obj);
            case 20:
                return WFSession.checkEmptyBodyCast((WFSessionFunction) this.function, obj);
            case 21:
                // Cases 21 and 26 both use ContentGroupVodAllOnboardingPreviewCreator, although
                // one calls into WFSession and the other into WildfireNetworkService.
                return WFSession.switchAdminPasswordToggleCast((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 22:
                return WFSession.availableAvatarsListCast((WFSessionBoundFunction) this.function, obj);
            case 23:
                // Of the seven branches from 23 on, all but case 26 cast to
                // WildfireNetworkServiceFunction.
                return WildfireNetworkService.applyUnauthorizedBanners((WildfireNetworkServiceFunction) this.function, obj);
            case 24:
                return WildfireNetworkService.applyTvContentGroup((WildfireNetworkServiceFunction) this.function, obj);
            case 25:
                return WildfireNetworkService.applyCatchupV3PlayableInfo((WildfireNetworkServiceFunction) this.function, obj);
            case 26:
                return WildfireNetworkService.applyOrderStatusCode((ContentGroupVodAllOnboardingPreviewCreator) this.function, obj);
            case 27:
                return WildfireNetworkService.applyCompilations((WildfireNetworkServiceFunction) this.function, obj);
            case 28:
                return WildfireNetworkService.applyBalance((WildfireNetworkServiceFunction) this.function, obj);
            default:
                // Any variant above 28 or below 0 ends here, so it needs a
                // WildfireNetworkServiceFunction as its stored function.
                return WildfireNetworkService.applyContentGroupsList((WildfireNetworkServiceFunction) this.function, obj);
        }
    }
}
