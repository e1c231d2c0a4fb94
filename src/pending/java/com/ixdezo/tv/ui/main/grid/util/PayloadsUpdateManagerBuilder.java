/*
 * Collects settings for a ScheduledItemPayloadsUpdateManager in public fields and builds one on
 * demand, substituting defaults for whatever was left unset.
 */
package com.ixdezo.tv.ui.main.grid.util;

import kotlin.jvm.functions.Function2;

import app.logging.Logger2;

import app.ui.keys2.ProgressProvider;

import app.tv.support.SwitchableProvider;

import recycler.RecyclerViewInfoProvider;

import app.support.SourceCache;

public final class PayloadsUpdateManagerBuilder {
    public final ProgressProvider config;
    public Function2 payloadsSafeFactory;
    public SourceCache recyclerViewInfoProvider;
    public boolean payloadsSafeEnabled;

    public PayloadsUpdateManagerBuilder(ProgressProvider config) {
        this.config = config;
        // Payloads-safe mode starts on; a caller must clear this flag before calling build to opt
        // out.
        this.payloadsSafeEnabled = true;
    }

    public final ScheduledItemPayloadsUpdateManager build() {
        Function2 action2 = this.payloadsSafeFactory;
        // An unset factory gets a fresh default on each build call, so two managers never share
        // one default instance.
        if (action2 == null) {
            action2 = new ScheduledItemPayloadsUpdateManager$Builder$createPayloadsSafeFactory$1(2, null);
        }
        RecyclerViewInfoProvider recyclerViewInfoProvider = this.recyclerViewInfoProvider;
        if (recyclerViewInfoProvider == null) {
            // A missing provider is only logged as a warning, not treated as fatal; build still
            // returns a manager backed by a SwitchableProvider.
            Logger2.INSTANCE.warn("RecyclerViewInfoProvider must be set");
            SwitchableProvider switchableProvider = new SwitchableProvider(28);
            recyclerViewInfoProvider = switchableProvider;
        }
        return new ScheduledItemPayloadsUpdateManager(recyclerViewInfoProvider, this.payloadsSafeEnabled, action2, this.config);
    }

}
