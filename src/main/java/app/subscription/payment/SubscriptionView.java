/*
 * Contract for the subscription view model. It exposes the asset, pin info, role checks, the
 * available order and the loading state, and it accepts actions, events and errors. The router and
 * the callbacks reach it by casting the router's view field.
 */
package app.subscription.payment;

import androidx.lifecycle.MutableLiveData;

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent;
import com.selletix.presentation.tv.packages.api.model.AssetData;
import com.selletix.presentation.tv.packages.api.model.order.AvailableOrderUi;

import io.reactivex.internal.disposables.DisposableContainer;

import kotlin.jvm.functions.Function0;

import loader.AsyncLoaderConfig;

import app.image2.UserRoleChecker;

public interface SubscriptionView {
    AssetData getAssetData();

    AsyncLoaderConfig getPinInfo();

    UserRoleChecker getSubscriptionStatus();

    AvailableOrderUi getAvailableOrder();

    /**
     * Raw MutableLiveData that callers fill with Boolean values, through setValue on the main
     * thread or through postValue.
     */
    MutableLiveData getLoadingState();

    void postAction(kotlin.jvm.functions.Function0<kotlin.Unit> action);

    void postEvent(SubscriptionEvent subscriptionEvent);

    void showError(Throwable th);

    DisposableContainer getPaymentState();
}
