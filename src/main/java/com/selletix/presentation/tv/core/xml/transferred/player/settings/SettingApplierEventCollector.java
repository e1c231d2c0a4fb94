/*
 * Receives each PlayerSettings value from a flow and applies it at once through the plugin, with
 * the scope captured at construction.
 */
package com.selletix.presentation.tv.core.xml.transferred.player.settings;

import cl.PlayerSettings;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import gn0.z_2;

import kotlinx.coroutines.flow.FlowCollector;


import kotlinx.coroutines.CoroutineDispatcher;

import kotlin.Unit;

public final class SettingApplierEventCollector implements FlowCollector {
    public final CoroutineScope $scope;
    public final PlayerSettingApplierPlugin this$0;

    public SettingApplierEventCollector(CoroutineScope scope, PlayerSettingApplierPlugin settingApplierPlugin) {
        this.$scope = scope;
        this.this$0 = settingApplierPlugin;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        // A value of any other type fails this cast with ClassCastException; the method returns
        // Unit directly and never suspends.
        PlayerSettings settings = (PlayerSettings) value;
        CoroutineDispatcher dispatchers = Dispatchers.getDefault();
        this.this$0.applySettings(this.$scope, settings);
        return Unit.INSTANCE;
    }
}
