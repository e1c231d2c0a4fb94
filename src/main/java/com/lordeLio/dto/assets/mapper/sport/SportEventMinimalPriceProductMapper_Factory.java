/*
 * Dagger-style provider that builds a SportEventMinimalPriceProductMapper. create wraps a provider
 * of the MinimalPriceResponseMapper dependency. Each get call asks that provider for a dependency
 * and constructs a new mapper through newInstance, so no instance is cached here.
 */
package com.lordeLio.dto.assets.mapper.sport;

import com.lordeLio.dto.assets.mapper.MinimalPriceResponseMapper;

import javax.inject.Provider;

public final class SportEventMinimalPriceProductMapper_Factory implements Provider {
    private final Provider minimalPriceResponseMapperProvider;

    private SportEventMinimalPriceProductMapper_Factory(Provider minimalPriceResponseMapperProvider) {
        this.minimalPriceResponseMapperProvider = minimalPriceResponseMapperProvider;
    }

    public static SportEventMinimalPriceProductMapper_Factory create(Provider minimalPriceResponseMapperProvider) {
        return new SportEventMinimalPriceProductMapper_Factory(minimalPriceResponseMapperProvider);
    }

    public static SportEventMinimalPriceProductMapper newInstance(MinimalPriceResponseMapper minimalPriceResponseMapper) {
        return new SportEventMinimalPriceProductMapper(minimalPriceResponseMapper);
    }

    @Override
    public SportEventMinimalPriceProductMapper get() {
        // The Provider is raw, so this cast depends on the wrapped provider returning a
        // MinimalPriceResponseMapper; anything else throws ClassCastException.
        return newInstance((MinimalPriceResponseMapper) minimalPriceResponseMapperProvider.get());
    }
}
