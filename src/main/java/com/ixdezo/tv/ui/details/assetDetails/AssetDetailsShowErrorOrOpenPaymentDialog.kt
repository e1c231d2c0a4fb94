/*
 * Chooses and emits one account-error action when playback is refused. A blocked user with any
 * SVOD payment package gets AccountBlockedEvent. Otherwise an asset without DRM opens the payment
 * dialog. Otherwise drmManager is queried, and only a ManifestFailure turns into
 * CannotPlayManifest with its error code.
 */
package com.ixdezo.tv.ui.details.assetDetails

import com.selletix.presentation.tv.core.xml.base.event.AccountErrorPlayActionEvent
import drm.mapping.UnavailableState as ManifestFailure
import drm.mapping.DefaultMapping as ManifestReady
import drm.mapping.NetworkErrorState as ManifestUnavailable
import tv.oneplusone.core.model.purchase.ProductType

internal suspend fun AssetDetailsViewModel.showErrorOrOpenPaymentDialog() {
    val details = detailsStateFlow.value.selsaLixWrapper.selsaLix
    val isUserBlocked = profileRepository.getUser()?.isUserBlocked == true
    val plansBlockedUser = details.paymentPackages.any { it.productType == ProductType.SVOD }
    // For example, a blocked user whose packages hold no SVOD product falls through to the DRM
    // branches, and a null user counts as not blocked.
    val action = when {
        isUserBlocked && plansBlockedUser -> AccountErrorPlayActionEvent.AccountBlockedEvent(metaInfo.assetId, null)
        !details.isDrmRequired -> AccountErrorPlayActionEvent.OpenPaymentDialog
        else -> {
            val manifest = drmManager(
                assetId = details.id,
                availableLocalizations = details.audioLocalization.orEmpty(),
                orientation = details.lastAudioTrackId
            )
            // ManifestReady, ManifestUnavailable and any other result all open the payment dialog.
            when (manifest) {
                is ManifestReady -> AccountErrorPlayActionEvent.OpenPaymentDialog
                is ManifestUnavailable -> AccountErrorPlayActionEvent.OpenPaymentDialog
                is ManifestFailure -> AccountErrorPlayActionEvent.CannotPlayManifest(manifest.error.code)
                else -> AccountErrorPlayActionEvent.OpenPaymentDialog
            }
        }
    }
    events.emit(action)
}
