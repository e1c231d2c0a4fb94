/*
 * Turns one integer into one of thirty static WFSession calls, so a single Function1 class can
 * serve as the callback for many different reactive chains. An instance holds nothing but its
 * variant, and invoke keeps no data between calls; the value returned is whatever the chosen
 * helper returns. WFSessionMappingFunction casts its stored function to this class in its
 * WFSessionFunction cases.
 */
package com.brimetec.data.network.wildfire;

import com.lordeLio.dto.feature_toggle.FreePlayToggleEntity;
import com.lordeLio.dto.play.AssetTrailer;

import java.util.List;

import retrofit2.Response;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Stateless dispatcher over static session helpers, so one instance per variant can be reused
 * freely.
 */
public final class WFSessionFunction implements Function1 {
    /**
     * Set at construction and never changed, so an instance takes the same branch on every call;
     * for example new WFSessionFunction(4) always sends its input to isPinCodeUpdateSuccessful as
     * a Response.
     */
    public final int variant;

    public WFSessionFunction(int i) {
        this.variant = i;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Thirty cases are keyed by number alone. Inputs are cast without checks, so the variant
        // must match what the upstream stream emits: ResultSingle, Response, List, Boolean or
        // one of the DTO types. Every value outside 0 to 28 falls to the product tariffs handler.
        switch (this.variant) {
            // Fifteen of the thirty branches, this one included, cast to Single, so a Single input
            // on its own cannot show which of them was meant.
            case 0:
                return WFSession.orderDetailsThreads((Single) obj);
            case 1:
                return WFSession.requireResponseOk((Response) obj);
            case 2:
                return WFSession.markOrdersPurchased((List) obj);
            case 3:
                return WFSession.purchasedOrdersThreads((Single) obj);
            case 4:
                return WFSession.isPinCodeUpdateSuccessful((Response) obj);
            case 5:
                return WFSession.suggestionForAssetThreads((Single) obj);
            case 6:
                return WFSession.liveChannelsThreads((Single) obj);
            case 7:
                return WFSession.mapContentGroupsResponseAlt((Response) obj);
            case 8:
                return WFSession.isEmailUpdated((Response) obj);
            case 9:
                return WFSession.changePasswordThreads((Single) obj);
            case 10:
                return WFSession.extractEvent((Response) obj);
            case 11:
                return WFSession.resetPasswordThreads((Single) obj);
            // Cases 12 and 13 are the only branches for these two DTO types, so any other input
            // fails here at once with a ClassCastException.
            case 12:
                return WFSession.freePlayToggleValue((FreePlayToggleEntity) obj);
            case 13:
                return WFSession.trailerUrl((AssetTrailer) obj);
            // Cases 14 and 16 cast to the boxed Boolean; a null input passes the cast, because
            // casting null never fails in Java, and reaches the helper as null.
            case 14:
                return WFSession.deleteProfileDone((Boolean) obj);
            case 15:
                return WFSession.extractAsset((Response) obj);
            case 16:
                return WFSession.purchasePasswordToggleDone((Boolean) obj);
            case 17:
                return WFSession.playAssetV3Threads((Single) obj);
            case 18:
                return WFSession.mapContentGroupsResponse((Response) obj);
            case 19:
                return WFSession.changeLocaleThreads((Single) obj);
            case 20:
                return WFSession.playAssetV3SecondThreads((Single) obj);
            case 21:
                return WFSession.requireResponseSuccessful((Response) obj);
            case 22:
                return WFSession.liveChannelThreads((Single) obj);
            case 23:
                return WFSession.catchupV3Threads((Single) obj);
            case 24:
                return WFSession.requireNonEmptyBody((Response) obj);
            // Case 25 is the only branch whose input is cast to Throwable.
            case 25:
                return WFSession.updatePromoEmptyOnError((Throwable) obj);
            case 26:
                return WFSession.orderSubscriptionThreads((Single) obj);
            case 27:
                return WFSession.crewRelatedAssetsThreads((Single) obj);
            case 28:
                return WFSession.catchupThreads((Single) obj);
            // Negative variants also land here, so -1 behaves the same as 29.
            default:
                return WFSession.productTariffsThreads((Single) obj);
        }
    }
}
