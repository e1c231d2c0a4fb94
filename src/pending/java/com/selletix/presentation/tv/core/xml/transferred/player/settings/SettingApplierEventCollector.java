package com.selletix.presentation.tv.core.xml.transferred.player.settings;

import playerevents.PlayerEvent;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import gn0.z_2;

import kotlinx.coroutines.flow.FlowCollector;

import mn0.l_2;

import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;

/**
 * Collects player events and hands each one to the plugin in a new coroutine.
 */
public final class SettingApplierEventCollector implements FlowCollector {
    public final CoroutineScope $scope;
    public final PlayerSettingApplierPlugin this$0;

    public SettingApplierEventCollector(CoroutineScope scope, PlayerSettingApplierPlugin settingApplierPlugin) {
        this.$scope = scope;
        this.this$0 = settingApplierPlugin;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        PlayerEvent event = (PlayerEvent) value;
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        z_2.r(this.$scope, l_2.a, null, new SettingApplierPlugin$onPlayerEvent$1$1$1(this.this$0, event, null), 2);
        // Returns without waiting for the launched work, so a slow settings update never blocks
        // later events.
        return Unit.INSTANCE;
    }
}
