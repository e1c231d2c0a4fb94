/*
 * Pairs a WildfireNetworkService with a captured string so that a mapper needing that extra text
 * can still run as a one-argument function.
 */
package com.ixdezo.android.wildfire;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Maps a result together with a captured string, chosen by kind.
public final class ServiceResultMapper implements Function1 {
    public final int kind;
    public final WildfireNetworkService service;
    public final String text;

    /**
     * This two-argument form fixes kind 0, so invoke then expects a Throwable and routes it to
     * mapContentAreaError.
     */
    public ServiceResultMapper(WildfireNetworkService wildfireNetworkService, String str) {
        this.kind = 0;
        this.service = wildfireNetworkService;
        this.text = str;
    }

    public ServiceResultMapper(String str, WildfireNetworkService wildfireNetworkService, int i) {
        this.kind = i;
        this.text = str;
        this.service = wildfireNetworkService;
    }

    @Override
    public final Object invoke(Object p1) {
        // Kind 1 passes the text first to mapContentAreaByNamedId. Kind 2, or any other value
        // besides 0, goes to mapCrewWithId. Both of these take a List.
        switch (this.kind) {
            case 0:
                return WildfireNetworkService.mapContentAreaError(this.service, this.text, (Throwable) p1);
            case 1:
                return WildfireNetworkService.mapContentAreaByNamedId(this.text, this.service, (List) p1);
            default:
                return WildfireNetworkService.mapCrewWithId(this.text, this.service, (List) p1);
        }
    }
}
