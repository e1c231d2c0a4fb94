/*
 * Bundles six collaborators as public read-only properties and has no behaviour; vodUseCase and
 * pinCodeUseCase share the type PairedUseCase, so swapping those constructor arguments still
 * compiles.
 */
package homecontent

import com.selletix.presentation.tv.core.xml.transferred.ui.profile.subscription.promo.PromoBannerManager
import contentarea.ContentAreaUseCase
import filterui.FilterUiUseCase
import pairs.PairedUseCase
import usecase.RepositoryUseCase

class HomeContentUseCase(
    val promoBannerManager: PromoBannerManager,
    val vodUseCase: PairedUseCase,
    val filterUiUseCase: FilterUiUseCase,
    val pinCodeUseCase: PairedUseCase,
    val contentAreaUseCase: ContentAreaUseCase,
    val contentAreaRepositoryUseCase: RepositoryUseCase
)
