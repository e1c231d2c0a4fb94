/*
 * Bundles seven constructor-supplied repositories, mappers, caches and a matcher into one object,
 * exposing each as a read-only property, alongside one mutable pagination manager whose storage is
 * handled by a delegate.
 */
package contentgroup

import com.selletix.presentation.tv.core.xml.transferred.ui.main.grid.adapters.items.AssetInfoRowPreviewCreator
import live.cache.LiveChannelCache
import live.cache.ChannelMatcher
import com.ixdezo.tv.usecase.gallery_assets.GalleryAssetsPaginationManager
import com.brimetec.data.repository.remote.CompilationRemoteRepository
import app.subscription4.ConfigExpirationCache
import app.asset2.AssetPreviewMapper
import app.content.request.OnboardingRepository as ContentUseCase

/**
 * onboardingUseCase and assetsUseCase share the aliased ContentUseCase type, so the compiler
 * cannot catch the two being passed in swapped order; named arguments keep them apart.
 */
class ContentGroupDependencies(
    val compilationRepository: CompilationRemoteRepository,
    val onboardingUseCase: ContentUseCase,
    val channelPreviewMapper: AssetPreviewMapper,
    val preferences: LiveChannelCache,
    val previewMapper: ConfigExpirationCache,
    val assetsUseCase: ContentUseCase,
    val availabilityChecker: ChannelMatcher,
) {
    /**
     * Delegated property; reads and writes go through the delegate built with 4, not a backing
     * field.
     */
    var cgPaginationManager: GalleryAssetsPaginationManager by AssetInfoRowPreviewCreator(4)
}
