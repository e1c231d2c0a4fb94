/*
 * A suspend block that stores one boolean in a MutablePreferences. invoke builds a new copy with
 * create, holding the preferences value and completion, and runs invokeSuspend on it.
 * invokeSuspend writes enabled under DEBUG_PLAYER_VIEW_KEY and returns Unit.
 */
package com.ixdezo.tv.ui.settings.preferences.player;

import androidx.datastore.preferences.core.MutablePreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Edit block that stores the switch under PlayerDebugDataStore.DEBUG_PLAYER_VIEW_KEY. */
public final class PlayerDebugViewDebugViewDataStoreImpl$setPlayerDebugViewEnabled$2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured once at construction and copied into every instance create makes, so each run
     * writes the same value.
     */
    public final boolean enabled;
    public Object preferences;

    public PlayerDebugViewDebugViewDataStoreImpl$setPlayerDebugViewEnabled$2(boolean enabled, Continuation continuation) {
        // Arity 2: the preferences value and the completion continuation that invoke passes.
        super(2, continuation);
        this.enabled = enabled;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        PlayerDebugViewDebugViewDataStoreImpl$setPlayerDebugViewEnabled$2 lambda = new PlayerDebugViewDebugViewDataStoreImpl$setPlayerDebugViewEnabled$2(this.enabled, completion);
        // invokeSuspend needs this field, so create must run before it; invoke keeps that order.
        lambda.preferences = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object preferences, Object completion) {
        return ((PlayerDebugViewDebugViewDataStoreImpl$setPlayerDebugViewEnabled$2) create(preferences, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any write, so the preferences stay untouched in
        // that case.
        ResultKt.throwOnFailure(result);
        ((MutablePreferences) this.preferences).set(PlayerDebugDataStore.DEBUG_PLAYER_VIEW_KEY, Boolean.valueOf(this.enabled));
        // A non-suspending return marks the block as complete.
        return Unit.INSTANCE;
    }
}
