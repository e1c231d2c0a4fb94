/*
 * Maps billing and playback responses for WildfireNetworkService. The variant picks one of four
 * static mapping methods, each called with the captured service and the invoke argument cast to
 * the entity it expects. These cover payment order status, purchased orders, a new payment order
 * and live playable info.
 */
package com.brimetec.data.network.wildfire;

import com.lordeLio.dto.billing.PaymentOrderEntity;
import com.lordeLio.dto.billing.StatusPaymentOrderEntity;
import com.lordeLio.dto.play.MediaInfo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class WildfireNetworkServicePaymentFunction implements Function1 {
    public final int variant;
    public final WildfireNetworkService service;

    public WildfireNetworkServicePaymentFunction(WildfireNetworkService wildfireNetworkService, int i) {
        this.variant = i;
        this.service = wildfireNetworkService;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        // Variants 0 and 2 take different entity types, StatusPaymentOrderEntity and
        // PaymentOrderEntity, so swapping them throws ClassCastException. Variant 3 and every
        // other unlisted value map a MediaInfo.
        switch (this.variant) {
            case 0:
                return WildfireNetworkService.mapStatusPaymentOrder(this.service, (StatusPaymentOrderEntity) obj);
            case 1:
                return WildfireNetworkService.mapPurchasedOrders(this.service, (List) obj);
            case 2:
                return WildfireNetworkService.mapPaymentOrder(this.service, (PaymentOrderEntity) obj);
            default:
                return WildfireNetworkService.mapLivePlayableInfo(this.service, (MediaInfo) obj);
        }
    }
}
