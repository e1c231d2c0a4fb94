/*
 * A Callable that, by variant, returns the result of a static WildfireNetworkService method for a
 * watch-list add, a favorite add, a watch-list removal or a plain true result. It captures no
 * service instance.
 */
package com.brimetec.data.network.wildfire;

import java.util.concurrent.Callable;

public final class WildfireNetworkServiceCallable implements Callable {
    public final int variant;

    public WildfireNetworkServiceCallable(int i) {
        this.variant = i;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Variants 3 and above, and any negative value, return the true result.
        switch (this.variant) {
            case 0:
                return WildfireNetworkService.watchListAdded();
            case 1:
                return WildfireNetworkService.favoriteAdded();
            case 2:
                return WildfireNetworkService.watchListRemoved();
            default:
                return WildfireNetworkService.trueResult();
        }
    }
}
