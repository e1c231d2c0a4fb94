/*
 * Applies one settings event to the plugin: items reach the setting applier in list order, with
 * speeds adapted by the speed manager first, and then the playable info goes to the controller.
 */
package com.selletix.presentation.tv.core.xml.transferred.player.settings

import cl.PlayerSettings

import fl.SettingSpeedManager

import app.media.item.PlaybackSpeed

class SettingApplierEventAction(
    private val plugin: PlayerSettingApplierPlugin,
    private val event : PlayerSettings ) {


    operator fun invoke() : Unit = with(plugin) {
        // Stores the chosen speed; the normal speed (1.0) is replaced by the session store's own speed
        fun SettingSpeedManager.apply(setting: PlaybackSpeed): PlaybackSpeed {
            // The raw requested speed is stored even when it is swapped below: 1.0F stores 1.0 but
            // applies defaultSpeed(), while 1.5F stores and applies 1.5.
            sessionStore.selectedSpeed = setting.newSpeed
            val speed = if (setting.newSpeed == 1.0F) sessionStore.defaultSpeed() else setting.newSpeed
            return PlaybackSpeed(speed, setting.name)
        }


        event.items.forEach {

            when (it) {
                is PlaybackSpeed -> {
                    val adaptedSpeed = plugin.settingSpeedManager.apply(it)
                    plugin.settingApplier?.applySetting(adaptedSpeed)
                }

                else -> plugin.settingApplier?.applySetting(it)
            }
        }
        // This is skipped if the controller was collected or the plugin has detached.
        event.playableInfo?.let { plugin.playerRef?.get()?.updatePlayableInfo(it) }

    }
}
