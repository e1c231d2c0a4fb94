/*
 * Binds a WildfireNetworkService to one of two mappers. Opcode 0 maps a List through
 * mapContentAreaPromotions, and any other opcode casts the argument to ContentGroupResponse for
 * cgWithAssetsContentGroupMapper.
 */
package com.ixdezo.android.wildfire;

import com.lordeLio.dto.content.ContentGroupResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Routes each opcode to the matching WildfireNetworkService mapper.
public final class ServiceListCaller implements Function1 {
    public final int opcode;
    public final WildfireNetworkService service;

    public ServiceListCaller(WildfireNetworkService wildfireNetworkService, int i) {
        this.opcode = i;
        this.service = wildfireNetworkService;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.opcode) {
            case 0:
                return WildfireNetworkService.mapContentAreaPromotions(this.service, (List) p1);
            // Every nonzero opcode, negative values included, lands here, so the payload must then
            // be a ContentGroupResponse.
            default:
                return WildfireNetworkService.cgWithAssetsContentGroupMapper(this.service, (ContentGroupResponse) p1);
        }
    }
}
