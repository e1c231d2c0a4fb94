package tv.oneplusone.feature.drm.core

import asset.AssetRepository
import com.selletix.presentation.tv.playback.ui.live.playback.TVPlaybackSessionStore
import com.ixdezo.android.domain.exception.DrmError
import com.ixdezo.android.domain.model.asset.info.AudioLocalization
import drm.mapping.DefaultMapping
import drm.mapping.MappingBase
import drm.mapping.NetworkErrorState
import drm.mapping.UnavailableState
import kotlin.coroutines.cancellation.CancellationException

class GetDrmManifestExistForAssetUseCase(
    private val assetRepository: AssetRepository,
    private val audioLanguageStore: TVPlaybackSessionStore,
) {
    /**
     * Only cancellation is rethrown: every other failure is mapped to a state so the caller only branches on the result.
     */
    suspend operator fun invoke(
        assetId: String,
        availableLocalizations: List<AudioLocalization>,
        orientation: String?,
    ): MappingBase {
        try {
            val languageIsoCode = selectAudioLocalization(
                contentLanguage = orientation,
                availableLocalizations = availableLocalizations
            )
            assetRepository.checkManifestAvailability(assetId, languageIsoCode.orEmpty())
            return DefaultMapping.INSTANCE
        } catch (e: DrmError.Wildfire) {
            return UnavailableState(e)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            return NetworkErrorState(e)
        }
    }

    /**
     * Prefers the stored audio track if the asset offers it, then the content language,
     * then the first localization with a non-blank id, and finally the stored track itself.
     */
    fun selectAudioLocalization(
        contentLanguage: String?,
        availableLocalizations: List<AudioLocalization>
    ): String? {
        // Blank stored values count as absent, so a cleared preference falls through to the
        // content language.
        val preferredTrack = audioLanguageStore.getPreferredAudioTrack()?.takeIf { it.isNotBlank() }
        // The stored track is used first only if the asset offers it; it comes back last even if
        // not offered, so null returns only when nothing is known.
        return preferredTrack
            ?.takeIf { availableLocalizations.any { localization -> localization.id == it } }
            ?: contentLanguage?.takeIf { it.isNotBlank() }
            ?: availableLocalizations.firstOrNull { it.id.isNotBlank() }?.id
            ?: preferredTrack
    }
}
