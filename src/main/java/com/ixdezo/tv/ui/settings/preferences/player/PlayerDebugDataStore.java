/*
 * Reads and writes player debug switches stored as boolean preferences in a Preferences DataStore
 * got from a shared delegate. Each setter suspends in a DataStore edit whose transform block
 * carries the new value. The two getters expose flows for one key each, turning every preferences
 * snapshot into a Boolean.
 */
package com.ixdezo.tv.ui.settings.preferences.player;

import android.content.Context;

import datastore.DataStoreDelegates;

import debug.PlayerDebugViewDataStore;

import androidx.datastore.core.DataStore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.Preferences.Key;

import kotlinx.coroutines.flow.Flow;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class PlayerDebugDataStore implements PlayerDebugViewDataStore {

    /**
     * These key strings name the stored entries, so changing one leaves values already saved under
     * the old name unread.
     */
    public static final Key DEBUG_PLAYER_VIEW_KEY = PreferencesKeys.booleanKey("debug_player_view_key");

    public static final Key LOG_PLAYER_EVENTS_KEY = PreferencesKeys.booleanKey("log_player_events_key");
    public static final Key MOCKED_DRM_LICENSE_KEY = PreferencesKeys.booleanKey("mocked_drm_license_key");

    public final DataStore dataStore;

    public PlayerDebugDataStore(Context context) {
        // The store comes from DataStoreDelegates via its first delegated property rather than
        // being created here.
        this.dataStore = (DataStore) DataStoreDelegates.dataStoreDelegate.getValue(context, DataStoreDelegates.delegatedProperties[0]);
    }

    public final Object setMockedDrmLicenseMessageEnabled(boolean enabled, Continuation continuation) {
        Object result = androidx.datastore.preferences.core.PreferencesKt.edit(this.dataStore, new PlayerDebugViewDebugViewDataStoreImpl$setMockedDrmLicenseMessageEnabled$2(enabled, (Continuation) null), continuation);
        // edit returns COROUTINE_SUSPENDED when it suspends, and that marker must go back
        // unchanged so the caller resumes later; any other result means the edit finished and Unit
        // is reported.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setPlayerDebugViewEnabled(boolean enabled, Continuation continuation) {
        Object result = androidx.datastore.preferences.core.PreferencesKt.edit(this.dataStore, new PlayerDebugViewDebugViewDataStoreImpl$setPlayerDebugViewEnabled$2(enabled, (Continuation) null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Object setPlayerLogEventsEnabled(boolean enabled, Continuation continuation) {
        Object result = androidx.datastore.preferences.core.PreferencesKt.edit(this.dataStore, new PlayerDebugViewDebugViewDataStoreImpl$setPlayerLogPlayerEvents$2(enabled, (Continuation) null), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public final Flow getDebugPlayerViewFlow() {
        return switchFlow(DEBUG_PLAYER_VIEW_KEY);
    }

    public final Flow getLogPlayerEventsFlow() {
        return switchFlow(LOG_PLAYER_EVENTS_KEY);
    }

    /** A missing entry reads as off. */
    private Flow<Boolean> switchFlow(Key key) {
        // Each collection of the returned flow collects dataStore.getData() again and emits once
        // per snapshot, including snapshots where only another key changed. Boolean.TRUE.equals
        // maps both null and false to false, so an empty store emits false.
        return (collector, continuation) -> ((Flow<Preferences>) this.dataStore.getData()).collect(
                (preferences, emitContinuation) -> collector.emit(Boolean.TRUE.equals(preferences.get(key)), emitContinuation),
                continuation);
    }
}
