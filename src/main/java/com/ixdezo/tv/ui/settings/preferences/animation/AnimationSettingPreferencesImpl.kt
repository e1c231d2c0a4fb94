/*
 * Reads and writes whether UI animations are on, storing the chosen setting's id string in the
 * preference data store under the animation key. Reads turn the stored string back into an
 * AnimationSetting through settingMapper, and fall back to a platform-dependent default when
 * nothing is stored. Writes update currentSetting, report the change to analytics as both an event
 * and a user property, and then persist the id. currentSetting starts as AnimationEnabled and only
 * reflects storage after initLastSavedValue or handleWith has run.
 */
package com.ixdezo.tv.ui.settings.preferences.animation

import android.os.Build
import animationsetting.AnimationDisabled
import animationsetting.AnimationEnabled
import animationsetting.AnimationSetting
import app.net.callbacks.RequestHandler
import app.vast.model.VastPairData
import analytics2.AnalyticsLogger
import com.ixdezo.tv.base.datastore.BasePreferenceDataStore
import javax.inject.Inject
import viewholder3.ContentGroupFactory
import androidx.datastore.preferences.core.Preferences.Key as PreferenceKey
import datastore.RequestQueue as PreferenceDataStore
import ui.datastore.PreferenceKeys
import resources.ResourceProvider
import preferences.PreferenceItem as SettingOption

class AnimationSettingPreferencesImpl @Inject constructor(
    private val dataStore: PreferenceDataStore,
    private val analyticsManager: AnalyticsLogger,
    resourceProvider: ResourceProvider
) : RequestHandler<SettingOption> {

    private val storeKey: PreferenceKey<String> = PreferenceKeys.ANIMATION_ENABLED

    // Animations are off by default on devices older than Android O
    private val platformSetting =
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            AnimationDisabled
        } else {
            AnimationEnabled
        }
    /**
     * Kept in memory for callers that need the value without suspending; handle() reads storage
     * but does not update this field.
     */
    var currentSetting: AnimationSetting = AnimationEnabled
    internal val settingMapper = ContentGroupFactory(11)

    /**
     * Returns the persisted setting without caching it; the cast fails if the mapper returns
     * anything other than an AnimationSetting.
     */
    override suspend fun handle(): AnimationSetting {
        return settingMapper.parseAnimationState(
            dataStore.getValue(
                key = storeKey,
                defaultValue = platformSetting.id
            )
        ) as AnimationSetting
    }

    /**
     * The cast runs before anything else, so a value that is not an AnimationSetting throws
     * ClassCastException and no state changes.
     */
    override suspend fun handleWith(value: SettingOption) {
        (value as AnimationSetting).apply {
            currentSetting = this

            val isOn = this is AnimationEnabled

            analyticsManager.sendEvent(
                VastPairData("Switch_Animation", "isOn" to isOn.toString())
            )
            val properties = mapOf("animationsEnabled" to isOn.toString())
            analyticsManager.analyticsPropertiesManager.setUserProperties(properties)

            // The write comes last, so the analytics calls above have already run if persisting
            // fails.
            id.apply {
                dataStore.setValue(key = storeKey, value = this)
            }
        }
    }

    suspend fun initLastSavedValue() {
        currentSetting = dataStore.getValue(
            key = storeKey,
            defaultValue = platformSetting.id
        ).run {
            settingMapper.parseAnimationState(this) as AnimationSetting
        }
    }
}
