/*
 * Gives one Function1 class thirty mapping branches over a single WildfireNetworkService, so a
 * reactive chain can pass a network result through a service helper without a separate lambda for
 * each call. The service and the variant are both set once in the constructor and shared by every
 * invoke on that instance. Each branch passes the service and the cast input to a static mapping
 * method and returns that method's result unchanged. Both Mapper adapters in this package cast
 * their stored function to this class in most of their network cases.
 */
package com.brimetec.data.network.wildfire;

import com.lordeLio.dto.area.ContentAreaResponse;
import com.lordeLio.dto.assets.Asset;
import com.lordeLio.dto.billing.BalanceEntity;
import com.lordeLio.dto.content.ChannelGroupPageResponse;
import com.lordeLio.dto.content.ContentGroupV1Response;
import com.lordeLio.dto.content.PageableListAssets;
import com.lordeLio.dto.content.TVContentGroupResponseLiveChannel;
import com.lordeLio.dto.play.Catchup;
import com.lordeLio.dto.play.MediaInfo;
import com.brimetec.data.content.remote.ContentGroupsResponse;

import java.util.List;

import retrofit2.Response;

import kotlin.jvm.functions.Function1;

/**
 * Holds the network service and maps one response type per variant. The cast in each case fixes
 * the input type the caller's stream must emit.
 */
public final class WildfireNetworkServiceFunction implements Function1 {
    /**
     * Chooses both the mapping method and the input cast; it is never reassigned, so an instance
     * keeps one behaviour for its whole life.
     */
    public final int variant;
    /**
     * Passed as the first argument to every mapping call, so each helper sees the same service
     * object; nothing here checks it for null.
     */
    public final WildfireNetworkService service;

    public WildfireNetworkServiceFunction(WildfireNetworkService wildfireNetworkService, int i) {
        this.variant = i;
        this.service = wildfireNetworkService;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Several inputs share a type but mean different things: ContentGroupsResponse goes to 5,
        // 6, 27 and 28, and MediaInfo to 14, 15 and 26. Picking the wrong number type-checks yet
        // maps the data differently. Unknown values map product content areas.
        switch (this.variant) {
            case 0:
                return WildfireNetworkService.mapBalance(this.service, (BalanceEntity) obj);
            case 1:
                // Ten branches cast to a raw List (1, 4, 9, 11, 16, 17, 18, 22, 25 and the
                // default). Because generics are erased, the element type is not checked by this
                // cast.
                return WildfireNetworkService.mapUnauthorizedBanners(this.service, (List) obj);
            case 2:
                // Cases 2 and 10 both take a raw retrofit2 Response, so the body type is not
                // checked here either.
                return WildfireNetworkService.mapTvContentGroup(this.service, (Response) obj);
            case 3:
                // Catchup feeds two branches, 3 and 21, which call different mapping methods.
                // Asset does the same at 7 and 24, and ContentAreaResponse at 8 and 20.
                return WildfireNetworkService.mapCatchupV3PlayableInfo(this.service, (Catchup) obj);
            case 4:
                return WildfireNetworkService.mapCompilations(this.service, (List) obj);
            case 5:
                return WildfireNetworkService.checkServiceForList(this.service, (ContentGroupsResponse) obj);
            case 6:
                return WildfireNetworkService.mapContentGroupsList(this.service, (ContentGroupsResponse) obj);
            case 7:
                // A null input passes any of these casts, since casting null succeeds in Java, and
                // is handed to the mapper as null.
                return WildfireNetworkService.mapEvent(this.service, (Asset) obj);
            case 8:
                return WildfireNetworkService.mapContentArea(this.service, (ContentAreaResponse) obj);
            case 9:
                return WildfireNetworkService.mapPromoOrders(this.service, (List) obj);
            case 10:
                return WildfireNetworkService.mapAssetsContentGroup(this.service, (Response) obj);
            case 11:
                return WildfireNetworkService.mapSuggestedOrders(this.service, (List) obj);
            case 12:
                // Cases 12, 13, 19 and 23 are the only branches for their input types, so a wrong
                // input fails here with a ClassCastException.
                return WildfireNetworkService.mapLiveChannelAssets(this.service, (TVContentGroupResponseLiveChannel) obj);
            case 13:
                return WildfireNetworkService.mapNewContentGroup(this.service, (ContentGroupV1Response) obj);
            case 14:
                return WildfireNetworkService.mapVodPlayableInfo(this.service, (MediaInfo) obj);
            case 15:
                return WildfireNetworkService.mapVodV3PlayableInfo(this.service, (MediaInfo) obj);
            case 16:
                return WildfireNetworkService.mapProductTariffs(this.service, (List) obj);
            case 17:
                return WildfireNetworkService.mapAuthorizedBanners(this.service, (List) obj);
            case 18:
                return WildfireNetworkService.mapCurrentPrograms(this.service, (List) obj);
            case 19:
                return WildfireNetworkService.mapChannelsPage(this.service, (ChannelGroupPageResponse) obj);
            case 20:
                return WildfireNetworkService.mapNewContentArea(this.service, (ContentAreaResponse) obj);
            case 21:
                return WildfireNetworkService.mapCatchupPlayableInfo(this.service, (Catchup) obj);
            case 22:
                return WildfireNetworkService.mapAvailableOrders(this.service, (List) obj);
            case 23:
                return WildfireNetworkService.mapNewAssets(this.service, (PageableListAssets) obj);
            case 24:
                return WildfireNetworkService.mapAsset(this.service, (Asset) obj);
            case 25:
                return WildfireNetworkService.mapEpgList(this.service, (List) obj);
            case 26:
                return WildfireNetworkService.mapLiveV3PlayableInfo(this.service, (MediaInfo) obj);
            case 27:
                return WildfireNetworkService.checkServiceForGroups(this.service, (ContentGroupsResponse) obj);
            case 28:
                return WildfireNetworkService.mapContentGroups(this.service, (ContentGroupsResponse) obj);
            default:
                // Negative variants reach this branch too, so -1 behaves exactly like any value
                // above 28.
                return WildfireNetworkService.mapProductContentAreas(this.service, (List) obj);
        }
    }
}
