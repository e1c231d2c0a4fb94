/*
 * Builds the leanback presenter selector for the content grid. It pairs Vod2 and Channel items
 * each with an AssetPresenter whose click handler casts the item back and forwards it to the
 * owning fragment. As a function value, it serves as that fragment's lazy initializer.
 */
package com.selletix.presentation.tv.packages.core.subscription.assetgroup

import androidx.leanback.widget.ClassPresenterSelector
import com.kyivstar.tv.nonmarket.R
import app.model.subscription.Channel
import app.model.subscription.Vod2
import presenter.AssetPresenter

class ContentPresenterSelectorFactory(
    private val fragment: SubscriptionMoreContentFragment
) : () -> ClassPresenterSelector {
    override fun invoke(): ClassPresenterSelector {
        return ClassPresenterSelector().also { media ->

            media.addClassPresenter(
                Vod2::class.java,
                AssetPresenter(
                    fragment.resourcesProvider.context.getColor(R.color.app_background),
                    { fragment.onAssetItemClicked(it as Vod2) },
                    fragment.resourcesProvider,
                    1
                )
            )

            // Channels get their own presenter so their clicks reach onChannelClicked rather than
            // the asset-detail path used for Vod2.
            media.addClassPresenter(
                Channel::class.java,
                AssetPresenter(
                    fragment.resourcesProvider.context.getColor(R.color.app_background),
                    { fragment.onChannelClicked(it as Channel) },
                    fragment.resourcesProvider,
                    0
                )
            )
        }
    }
}
