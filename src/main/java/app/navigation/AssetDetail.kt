/*
 * Describes a navigation request that carries one Vod2 asset and always reports Content
 * presentation.
 */
package app.navigation

import com.selletix.presentation.tv.core.api.navigation.Presentation
import app.model.subscription.Vod2

data class AssetDetail(
    val asset: Vod2,
) : NavigationRequest {
    override val presentation: Presentation
        get() = Presentation.Content
}
