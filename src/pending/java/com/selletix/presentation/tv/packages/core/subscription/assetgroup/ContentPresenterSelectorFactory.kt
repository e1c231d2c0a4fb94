package com.selletix.presentation.tv.packages.core.subscription.assetgroup

import androidx.leanback.widget.ClassPresenterSelector
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.packages.core.subscription.details.model.ContentGroupAsset
import presenter.AssetPresenter

class ContentPresenterSelectorFactory(
    private val fragment: SubscriptionMoreContentFragment
) : () -> ClassPresenterSelector {
    /**
     * Picks a presenter by the item's runtime class; an item of any other class has no presenter.
     */
    override fun invoke(): ClassPresenterSelector {
        return ClassPresenterSelector().also { media ->

            media.addClassPresenter(
                ContentGroupAsset.Vod::class.java,
                AssetPresenter(
                    fragment.resourcesProvider.context.getColor(R.color.app_background),
                    fragment::onAssetItemClicked,
                    fragment.resourcesProvider,
                    1
                )
            )

            media.addClassPresenter(
                ContentGroupAsset.Channel::class.java,
                AssetPresenter(
                    fragment.resourcesProvider.context.getColor(R.color.app_background),
                    fragment::onChannelClicked,
                    fragment.resourcesProvider,
                    0
                )
            )
        }
    }
}
