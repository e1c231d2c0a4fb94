/*
 * Turns a shared WildfireNetworkService into many single-purpose response mappers. Each instance
 * pairs the service with an opcode. invoke casts its argument to the DTO type that the opcode
 * expects, passes the service and the argument to one static mapper on the service, and returns
 * that mapper's result. ServiceApplier and ServiceFunctionAdapter cast their wrapped function to
 * this class for many kinds, which is how these mappers reach RxJava chains. The opcode and the
 * payload type must agree, because the cast happens at call time and a wrong payload throws
 * ClassCastException.
 */
package com.ixdezo.android.wildfire;

import com.lordeLio.dto.area.ContentAreaResponse;
import com.lordeLio.dto.assets.Asset;
import com.lordeLio.dto.billing.BalanceEntity;
import com.lordeLio.dto.billing.StatusPaymentOrderEntity;
import com.lordeLio.dto.content.ChannelGroupPageResponse;
import com.lordeLio.dto.content.ContentGroupResponse;
import com.lordeLio.dto.play.MediaInfo;
import com.lordeLio.dto.play.PinCodeStatus;
import com.lordeLio.dto.profile.Profile;
import com.lordeLio.dto.purchase.OrderStatusCodeDTO;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each opcode to the matching WildfireNetworkService mapper.
public final class ServiceInvoker implements Function1 {
    /**
     * Selects the mapper, and several opcodes share one. Opcodes 1, 4, 24 and 27 all call
     * mapAdultProfile with a Profile, and opcodes 8, 18 and 22 all call mapVodPlayableInfo with a
     * MediaInfo.
     */
    public final int opcode;
    /**
     * Passed as the first argument to every mapper called from invoke.
     */
    public final WildfireNetworkService service;

    /**
     * Takes the service first and the opcode second, the same order as ServiceListInvoker and
     * ServiceListCaller.
     */
    public ServiceInvoker(WildfireNetworkService wildfireNetworkService, int i) {
        this.opcode = i;
        this.service = wildfireNetworkService;
    }

    @Override
    public final Object invoke(Object p1) {
        // Any opcode outside 0 to 28, negative values included, reaches the default and maps a
        // List through mapEpisodes.
        switch (this.opcode) {
            case 0:
                return WildfireNetworkService.mapPromoOrder(this.service, (List) p1);
            case 1:
                return WildfireNetworkService.mapAdultProfile(this.service, (Profile) p1);
            case 2:
                return WildfireNetworkService.mapRelatedAssets(this.service, (List) p1);
            case 3:
                return WildfireNetworkService.mapContentAreas(this.service, (List) p1);
            case 4:
                return WildfireNetworkService.mapAdultProfile(this.service, (Profile) p1);
            case 5:
                // Opcodes 5 and 17 both take a ContentGroupResponse but call different mappers, so
                // the opcode alone decides the result.
                return WildfireNetworkService.cgWithAssetsContentGroupMapper(this.service, (ContentGroupResponse) p1);
            case 6:
                return WildfireNetworkService.availableOrdersMapper(this.service, (List) p1);
            case 7:
                return WildfireNetworkService.channelsPageMapper(this.service, (ChannelGroupPageResponse) p1);
            case 8:
                return WildfireNetworkService.mapVodPlayableInfo(this.service, (MediaInfo) p1);
            case 9:
                return WildfireNetworkService.mapContentAreaPromotions(this.service, (List) p1);
            case 10:
                return WildfireNetworkService.checkPinCodeStatusMapper(this.service, (PinCodeStatus) p1);
            case 11:
                return WildfireNetworkService.assetMapper(this.service, (Asset) p1);
            case 12:
                return WildfireNetworkService.mapContentArea(this.service, (ContentAreaResponse) p1);
            case 13:
                return WildfireNetworkService.mapCompilations(this.service, (List) p1);
            case 14:
                return WildfireNetworkService.mapUserProfileFromProfile(this.service, (Profile) p1);
            case 15:
                return WildfireNetworkService.cancelSubscriptionMapper(this.service, (OrderStatusCodeDTO) p1);
            case 16:
                return WildfireNetworkService.mapSearchResults(this.service, (List) p1);
            case 17:
                return WildfireNetworkService.assetsByContentGroupMapper(this.service, (ContentGroupResponse) p1);
            case 18:
                return WildfireNetworkService.mapVodPlayableInfo(this.service, (MediaInfo) p1);
            case 19:
                return WildfireNetworkService.mapRelatedAssets(this.service, (List) p1);
            case 20:
                return WildfireNetworkService.mapContentGroupsList(this.service, (List) p1);
            case 21:
                return WildfireNetworkService.mapCompilations(this.service, (List) p1);
            case 22:
                return WildfireNetworkService.mapVodPlayableInfo(this.service, (MediaInfo) p1);
            case 23:
                // Example: new ServiceInvoker(service, 23).invoke(balance) casts to BalanceEntity
                // and returns mapBalance(service, balance).
                return WildfireNetworkService.mapBalance(this.service, (BalanceEntity) p1);
            case 24:
                return WildfireNetworkService.mapAdultProfile(this.service, (Profile) p1);
            case 25:
                return WildfireNetworkService.filterSvodOrders(this.service, (List) p1);
            case 26:
                return WildfireNetworkService.checkStatusPaymentOrderMapper(this.service, (StatusPaymentOrderEntity) p1);
            case 27:
                return WildfireNetworkService.mapAdultProfile(this.service, (Profile) p1);
            case 28:
                return WildfireNetworkService.mapRelatedAssets(this.service, (List) p1);
            default:
                return WildfireNetworkService.mapEpisodes(this.service, (List) p1);
        }
    }
}
