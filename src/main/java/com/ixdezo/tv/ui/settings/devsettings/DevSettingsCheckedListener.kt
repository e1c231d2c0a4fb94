/*
 * Writes one developer toggle to its backing store each time its switch changes. Each instance is
 * bound to a single settingId. Every change launches a coroutine in the fragment's view model
 * scope, so the callback returns at once while the write runs in that coroutine. The write is
 * dropped if that scope is cancelled first.
 */
package com.ixdezo.tv.ui.settings.devsettings

import android.widget.CompoundButton
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DevSettingsCheckedListener(private val fragment: DevSettingsFragment, private val settingId: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Ids 0 to 3 each pick their own setter. Any other value, such as 4, falls to the else
        // branch and sets the ads upsell mock flag.
        when (settingId) {
            DEBUG_PLAYER_VIEW_ENABLED -> {
                fragment.viewModel.viewModelScope.launch {
                    with(fragment.viewModel.playerDebugViewDataStore) {
                        setPlayerDebugViewEnabled(isChecked)
                    }
                }
            }
            LOG_PLAYER_EVENTS_ENABLED -> {
                fragment.viewModel.viewModelScope.launch {
                    with(fragment.viewModel.playerDebugViewDataStore) {
                        setPlayerLogEventsEnabled(isChecked)
                    }
                }
            }
            MOCKED_DRM_LICENSE_MESSAGE_ENABLED -> {
                fragment.viewModel.viewModelScope.launch {
                    with(fragment.viewModel.playerDebugViewDataStore) {
                        setMockedDrmLicenseMessageEnabled(isChecked)
                    }
                }
            }
            TEST_PAYMENTS_ENABLED -> {
                fragment.viewModel.viewModelScope.launch {
                    fragment.viewModel.testPaymentsPreferences.setTestPaymentsEnabled(isChecked)
                }
            }
            else -> {
                fragment.viewModel.viewModelScope.launch {
                    fragment.viewModel.adsUpsellMockPreferences.setAdsUpsellMockEnabled(isChecked)
                }
            }
        }
    }

    /**
     * Ids 2 and 3 are private, so code outside this class can pass them only as raw numbers. The
     * ads upsell branch has no named id at all.
     */
    companion object {
        const val DEBUG_PLAYER_VIEW_ENABLED = 0
        const val LOG_PLAYER_EVENTS_ENABLED = 1
        private const val MOCKED_DRM_LICENSE_MESSAGE_ENABLED = 2
        private const val TEST_PAYMENTS_ENABLED = 3
    }
}
