/*
 * Builds a PaymentNetworkService from the server config and OkHttp builder at construction time.
 * The PaymentApi is deferred to a Kotlin Lazy whose initializer is a DispatchInvoker with code 24.
 */
package app.payment;

import app.dispatch.DispatchInvoker;

import okhttp3.OkHttpClient.Builder;

import com.ixdezo.android.payment.data.PaymentApi;
import com.ixdezo.android.payment.data.PaymentNetworkService;

import config.ServerConfig;

import kotlin.Lazy;

/**
 * Інкапсулює PaymentNetworkService та ліниво створюваний PaymentApi.
 */
public final class PaymentClient {

    public final PaymentNetworkService networkService;
    public final Lazy api;

    public PaymentClient(
            ServerConfig tokenProvider,
            Builder httpClient
    ) {
        this.networkService = new PaymentNetworkService(tokenProvider, httpClient);
        // kotlin.LazyKt.lazy runs the initializer on the first getValue call only and synchronizes
        // that first computation.
        this.api = kotlin.LazyKt.lazy(new DispatchInvoker(this, 24));
    }

    /**
     * Casts the value produced by the Lazy on each call.
     */
    public PaymentApi getApi() {return (PaymentApi) api.getValue();

    }

}
