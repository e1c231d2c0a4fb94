/*
 * Dagger-style provider for SportEventPaymentLabelMapper. create stores a provider of its
 * PaymentLabelResponseMapper dependency, and every get call fetches that dependency and builds a
 * new mapper through newInstance, with no caching.
 */
package com.lordeLio.dto.assets.mapper.sport;

import com.lordeLio.dto.assets.mapper.PaymentLabelResponseMapper;

import javax.inject.Provider;

public final class SportEventPaymentLabelMapper_Factory implements Provider {
    private final Provider paymentLabelResponseMapperProvider;

    private SportEventPaymentLabelMapper_Factory(Provider paymentLabelResponseMapperProvider) {
        this.paymentLabelResponseMapperProvider = paymentLabelResponseMapperProvider;
    }

    public static SportEventPaymentLabelMapper_Factory create(Provider paymentLabelResponseMapperProvider) {
        return new SportEventPaymentLabelMapper_Factory(paymentLabelResponseMapperProvider);
    }

    public static SportEventPaymentLabelMapper newInstance(PaymentLabelResponseMapper paymentLabelResponseMapper) {
        return new SportEventPaymentLabelMapper(paymentLabelResponseMapper);
    }

    @Override
    public SportEventPaymentLabelMapper get() {
        // The raw Provider makes this cast the only type check; a provider returning anything else
        // throws ClassCastException.
        return newInstance((PaymentLabelResponseMapper) paymentLabelResponseMapperProvider.get());
    }
}
