/*
 * Saves the asset data of content groups on the IO dispatcher, then emits the same map so the
 * chain can continue with it.
 */
package com.ixdezo.tv.domain.grid

import interactor.GetContentGroupsInteractor
import com.selletix.feature.tv.store.asset.core.usecase.AssetUseCase
import com.ixdezo.android.domain.model.content.ContentGroup
import com.selletix.presentation.tv.core.recycler.view.api.WidgetPreviewExpanded
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.rxSingle

class ContentGroupsAssetsMapper(
    private val assetStore: GetContentGroupsInteractor
) : (Map<*, *>) -> Single<Map<*, *>> {

    override fun invoke(groups: Map<*, *>): Single<Map<*, *>> = rxSingle(Dispatchers.IO) {
        (assetStore.assetUseCase as AssetUseCase).saveContentGroupAssets(groups as Map<ContentGroup, List<WidgetPreviewExpanded>>)
        // Emitted only after the save returns; if the save throws, the Single fails instead.
        groups
    }
}
