/*
 * Defers building two helpers for a home grid fragment behind a single Function0. The kind code
 * fixed at construction picks which helper invoke builds.
 */
package com.ixdezo.tv.ui.main.grid.ui;

import com.ixdezo.tv.ui.main.grid.util.PayloadsUpdateManagerBuilder;

import app.row.FocusState;

import kotlin.jvm.functions.Function0;

import homegrid.callbacks.HomeGridProvider;

import app.support.SourceCache;

public final class GridFragmentInvoker implements Function0 {
    public final int kind;
    public final AbstractHomeGridFragment fragment;

    public GridFragmentInvoker(AbstractHomeGridFragment abstractHomeGridFragment, int i) {
        this.kind = i;
        this.fragment = abstractHomeGridFragment;
    }

    @Override
    public final Object invoke() {
        // Kind 0 yields a payloads update manager. Every other value falls through to default and
        // yields a focus state, so kinds 1 and 5 give the same result.
        switch (this.kind) {
            case 0:
                AbstractHomeGridFragment abstractHomeGridFragment = this.fragment;
                PayloadsUpdateManagerBuilder builder = new PayloadsUpdateManagerBuilder(abstractHomeGridFragment);
                // Overrides the builder's default of true, so managers built here run with the
                // payloads-safe flag off.
                builder.payloadsSafeEnabled = false;
                builder.payloadsSafeFactory = new AbstractHomeGridFragment$initScheduledItemPayloadsUpdateManager$1(abstractHomeGridFragment, null);
                builder.recyclerViewInfoProvider = new SourceCache(abstractHomeGridFragment, 24);
                return builder.build();
            default:
                AbstractHomeGridFragment abstractHomeGridFragment2 = this.fragment;
                // The focus state is wired to fragment callbacks: providers bound to the fragment,
                // plus method references to its toggleFocusFrameVisibility and
                // focusOnFirsAdapterItem.
                return new FocusState(new HomeGridProvider(abstractHomeGridFragment2, 0), new HomeGridProvider(abstractHomeGridFragment2, 1), new HomeGridProvider(abstractHomeGridFragment2, 3), new AbstractHomeGridFragment$gridFocusStateRestorer$2$4(2, abstractHomeGridFragment2, AbstractHomeGridFragment.class, "toggleFocusFrameVisibility", "toggleFocusFrameVisibility(IZ)V", 0), new AbstractHomeGridFragment$gridFocusStateRestorer$2$5(0, abstractHomeGridFragment2, AbstractHomeGridFragment.class, "focusOnFirsAdapterItem", "focusOnFirsAdapterItem()V", 0), new HomeGridProvider(abstractHomeGridFragment2, 4));
        }
    }
}
