/*
 * Click handler for NoAvailableContentFragment whose mode chooses the action. Mode 0 asks the view
 * model's SubscriptionRouter to show the available subscription for the current asset's id. Any
 * other mode calls w3_2.D with the fragment, the view model's state flow and a
 * SessionConfigsSerializer built with 4.
 */
package app.ui.fragment;

import android.view.View;

import com.google.android.gms.internal.measurement.w3_2;
import com.selletix.presentation.tv.packages.api.model.AssetData;
import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentFragment;

import app.subscription.payment.SubscriptionRouter;
import app.subscription.payment.SubscriptionView;

public final class NoAvailableClickListener implements View.OnClickListener {

    public final NoAvailableContentFragment fragment;
    public final int mode;

    public NoAvailableClickListener(NoAvailableContentFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
            NoAvailableContentFragment target = fragment;

            if (mode == 0) {
                SubscriptionRouter router = target.getViewModel().router;

                // The cast requires the router's view to be a SubscriptionView.
                SubscriptionView view1 = (SubscriptionView) router.view;

                AssetData assetData = view1.getAssetData();

                // Stays null when the view has no asset data, and the router is still called, with
                // a null id.
                String subscriptionId = null;

                if (assetData != null) {
                    subscriptionId = assetData.id;
                }
                router.showAvailableSubscription(subscriptionId, false);

            } else {
            w3_2.D(target, null, target.getViewModel().state.flow, false, new SessionConfigsSerializer(target, 4));
        }
    }
}
