/*
 * Holds the collaborators used to build a sport event details wrapper and exposes one suspending
 * entry point, which runs its work block with this instance and the given string.
 */
package com.ixdezo.tv.ui.details.sportEventDetails.useCase;

import loaders.AsyncLoaderConfig;

import coroutines.CoroutineScopes;

import kotlin.coroutines.Continuation;

import app.tv.assets.ProgramInfoFormatter;

import app.ui.factory.ViewHolderFactory;

import orders.OrderCache;

import sport.grid.mapper.SportEventRowMapper;

public final class GetSportEventDetailsInteractor {
    public final ProgramInfoFormatter cache;
    public final SportEventRowMapper mapper;
    public final AsyncLoaderConfig remoteSource;
    public final OrderCache repository;

    // localSource is accepted but not kept
    public GetSportEventDetailsInteractor(AsyncLoaderConfig remoteSource, ViewHolderFactory localSource, SportEventRowMapper mapper, ProgramInfoFormatter cache, OrderCache repository) {
        this.remoteSource = remoteSource;
        this.mapper = mapper;
        this.cache = cache;
        this.repository = repository;
    }

    /**
     * The Continuation as last parameter makes this a suspend function for Kotlin callers; the
     * work is the block built here, which receives this interactor and the string.
     */
    public final Object getSportEventDetailsWrapper(String string, Continuation continuation) {
        return CoroutineScopes.withContext(new GetSportEventDetailsInteractor$getSportEventDetailsWrapper$2(this, string, null), continuation);
    }
}
