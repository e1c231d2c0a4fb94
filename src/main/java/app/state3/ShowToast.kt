/*
 * Settings action that asks for a toast built from its navigation data.
 */
package app.state3

import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import settings.SettingsAction

data class ShowToast(val data: ToastNavigationData): SettingsAction
