/*
 * Binds a WildfireNetworkService to a static mapper chosen by opcode, either one of the cases 0 to
 * 28 or the default, so that the mapper can be used as a Kotlin one-argument function. invoke
 * casts the incoming value to the type the opcode expects, such as a retrofit Response, a DTO, a
 * List or a Long, and returns what the mapper returns. ServiceFunctionAdapter and
 * ServiceStepApplier cast their wrapped object to this class for many kinds, which is how these
 * mappers reach RxJava chains.
 */
package com.ixdezo.android.wildfire;

import com.lordeLio.dto.account_settings.AccountSettings;
import com.lordeLio.dto.area.ContentAreaResponse;
import com.lordeLio.dto.assets.Asset;
import com.lordeLio.dto.billing.PaymentOrderEntity;
import com.lordeLio.dto.content.ContentGroupV1Response;
import com.lordeLio.dto.content.PageableListAssets;
import com.lordeLio.dto.play.Catchup;
import com.lordeLio.dto.play.MediaInfo;
import com.lordeLio.dto.profile.Profile;
import com.lordeLio.dto.promocode.PromocodeResponse;
import com.lordeLio.dto.purchase.OrderStatusCodeDTO;

import java.util.List;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

// Routes each opcode to the matching WildfireNetworkService mapper.
public final class ServiceListInvoker implements Function1 {
    /**
     * Opcodes 1 and 28 both call allFiltersMapper. Any value outside 0 to 28 falls through to
     * mapEpgList.
     */
    public final int opcode;
    /**
     * Passed as the first argument to every mapper in invoke.
     */
    public final WildfireNetworkService service;

    /**
     * Takes the service first and the opcode second, the same order as ServiceInvoker.
     */
    public ServiceListInvoker(WildfireNetworkService wildfireNetworkService, int i) {
        this.opcode = i;
        this.service = wildfireNetworkService;
    }

    @Override
    public final Object invoke(Object p1) {
        // Opcodes 7, 8 and 24 take a retrofit Response rather than a decoded DTO, so their mappers
        // receive the whole Response and not only its body.
        switch (this.opcode) {
            case 0:
                return WildfireNetworkService.availableListAvatarsMapper(this.service, (List) p1);
            case 1:
                return WildfireNetworkService.allFiltersMapper(this.service, (List) p1);
            case 2:
                return WildfireNetworkService.mapKidsProfile(this.service, (Profile) p1);
            case 3:
                // Opcode 3 takes the V1 content-group response, while ServiceInvoker's opcodes 5
                // and 17 take a ContentGroupResponse.
                return WildfireNetworkService.mapNewContentGroup(this.service, (ContentGroupV1Response) p1);
            case 4:
                return WildfireNetworkService.mapProfileSettings(this.service, (AccountSettings) p1);
            case 5:
                return WildfireNetworkService.childUsersMapper(this.service, (List) p1);
            case 6:
                return WildfireNetworkService.mapSorting(this.service, (List) p1);
            case 7:
                return WildfireNetworkService.mapPromoElements(this.service, (Response) p1);
            case 8:
                return WildfireNetworkService.mapCreatePaymentOrder(this.service, (Response) p1);
            case 9:
                return WildfireNetworkService.mapPaymentOrder(this.service, (PaymentOrderEntity) p1);
            case 10:
                return WildfireNetworkService.cancelSubscriptionMapper(this.service, (OrderStatusCodeDTO) p1);
            case 11:
                return WildfireNetworkService.mapAdultProfile(this.service, (Profile) p1);
            case 12:
                return WildfireNetworkService.mapSuggestedOrders(this.service, (List) p1);
            case 13:
                // Opcodes 13 and 14 expect a boxed Long, so passing another Number type such as
                // Integer fails the cast.
                return WildfireNetworkService.isSessionReady(this.service, (Long) p1);
            case 14:
                return WildfireNetworkService.isSessionIdReady(this.service, (Long) p1);
            case 15:
                return WildfireNetworkService.mapPromocode(this.service, (PromocodeResponse) p1);
            case 16:
                return WildfireNetworkService.mapCrewRelatedAssets(this.service, (List) p1);
            case 17:
                // Opcodes 17 and 26 take a MediaInfo for live playback info, and opcodes 18 and 25
                // take a Catchup. In this switch the V3 variants are reached only through opcodes
                // 25 and 26.
                return WildfireNetworkService.mapLivePlayableInfo(this.service, (MediaInfo) p1);
            case 18:
                return WildfireNetworkService.catchupPlayableInfoMapper(this.service, (Catchup) p1);
            case 19:
                return WildfireNetworkService.mapContentArea(this.service, (ContentAreaResponse) p1);
            case 20:
                return WildfireNetworkService.assetMapper(this.service, (Asset) p1);
            case 21:
                return WildfireNetworkService.mapCurrentPrograms(this.service, (List) p1);
            case 22:
                return WildfireNetworkService.mapPackageProducts(this.service, (List) p1);
            case 23:
                return WildfireNetworkService.mapNewAssets(this.service, (PageableListAssets) p1);
            case 24:
                return WildfireNetworkService.mapRelatedAssetsResponse(this.service, (Response) p1);
            case 25:
                return WildfireNetworkService.requestCatchupPlayableInfoV3Mapper(this.service, (Catchup) p1);
            case 26:
                return WildfireNetworkService.mapLivePlayableInfoV3(this.service, (MediaInfo) p1);
            case 27:
                return WildfireNetworkService.mapContentAreas(this.service, (List) p1);
            case 28:
                return WildfireNetworkService.allFiltersMapper(this.service, (List) p1);
            default:
                return WildfireNetworkService.mapEpgList(this.service, (List) p1);
        }
    }
}
