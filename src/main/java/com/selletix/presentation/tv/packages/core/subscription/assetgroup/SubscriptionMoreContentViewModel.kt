/*
 * Loads one content group's assets page by page and exposes them to the grid fragment. The first
 * page is requested at construction. Later pages follow when the fragment reports a visible
 * position near the end of what is loaded. isLoading and hasMoreAssets keep requests to one at a
 * time and stop paging after a short page. Each page is mapped into Channel or Vod2 items and
 * appended to loadedAssets, then the whole list is republished, while failures go out on
 * errorOutput.
 */
package com.selletix.presentation.tv.packages.core.subscription.assetgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import app.model.subscription.Channel
import app.model.subscription.ContentItem as ContentGroupAsset
import app.model.subscription.Vod2
import com.ixdezo.android.domain.model.asset.Asset
import app.content.flow.ContentAreaFlowFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import formatter.AssetFormatter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import com.brimetec.data.repository.SubscriptionContentAreaRepository
import navigation2.ContentModel
import navigation2.SubscriptionStateHost
import on.NavIntentStore
import kotlinx.coroutines.flow.StateFlow as StateStream
import app.image2.UserRoleChecker
import usertype.UserTypeResourcesProvider
import app.state5.BaseViewModel

@HiltViewModel
class SubscriptionMoreContentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    subscriptionContentAreaRepository: SubscriptionContentAreaRepository,
    assetFormatter: AssetFormatter,
    userTypeProvider: UserRoleChecker,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentAreaFlowFactory: ContentAreaFlowFactory,
    menuNavigationController: MenuNavigationController
) : BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentAreaFlowFactory,
    menuNavigationController
),
    SubscriptionStateHost {

    private val menuHelper = NavIntentStore()
    private val subscriptionContentAreaRepository = subscriptionContentAreaRepository
    private val assetFormatter = assetFormatter

    /**
     * Construction throws if the saved state lacks group_id.
     */
    private val groupId: String = savedStateHandle.get<String>("group_id")!!

    /**
     * Counts every raw asset received, including ones dropped during mapping, and is sent as the
     * start index of the next request.
     */
    private var offset = 0
    @JvmField internal var isLoading = false
    private var hasMoreAssets = true

    private val loadedAssets = arrayListOf<ContentGroupAsset>()

    private val assetsLiveData = MutableLiveData<List<ContentGroupAsset>>()
    val assetsOutput: LiveData<List<ContentGroupAsset>> = assetsLiveData

    private val errorLiveData = MutableLiveData<Throwable>()
    val errorOutput: LiveData<Throwable> = errorLiveData

    init {
        loadNextAssets()
    }

    fun loadNextAssets() {
        // After an error, isLoading is cleared and offset is unchanged, so the next visible-item
        // report retries the same page.
        if (!hasMoreAssets || isLoading) return
        val disposable = subscriptionContentAreaRepository
            .getAssets(groupId, offset, PAGE_SIZE)
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuccess, ::onError)
        disposables.add(disposable)
    }

    // Loads the next page once the visible item gets close to the end of the loaded list
    fun onVisibleItemChanged(position: Int) {
        // With 36 items loaded the threshold is 24, so reaching position 24 asks for the next
        // page. Before anything loads the threshold is negative, so any position qualifies.
        if (position >= loadedAssets.size - MIN_ASSETS_LEFT) {
            loadNextAssets()
        }
    }

    private fun onSuccess(assets: List<Asset>) {
        offset += assets.size
        // A full page of 36 means more may follow; a page of 20, or an empty one, ends paging.
        hasMoreAssets = assets.size == PAGE_SIZE
        val mapped = ArrayList<ContentGroupAsset>()
        for (asset in assets) {
            when (asset.type) {
                // NONE assets are left out of the grid but have already advanced offset.
                Asset.AssetType.NONE -> continue
                Asset.AssetType.LIVE_CHANNEL -> mapped.add(
                    Channel(
                        asset.uuid,
                        asset.name,
                        asset.imagePool?.small ?: asset.providerLogo
                    )
                )
                else -> mapped.add(
                    Vod2(
                        asset.uuid,
                        asset.name,
                        assetFormatter.format(asset),
                        asset.imagePool?.medium2To3 ?: asset.providerLogo,
                        asset.type,
                        asset.providerName
                    )
                )
            }
        }
        loadedAssets.addAll(mapped)
        // The same growing list is posted each time, not only the new page, and the fragment's
        // diff finds what was added. observeOn keeps this setValue on the main thread.
        assetsLiveData.value = loadedAssets
    }

    private fun onError(error: Throwable) {
        errorLiveData.value = error
    }

    override fun getNavIntents() = menuHelper.navIntents

    override fun navigate(
        content: ContentModel,
        shouldAnimate: Boolean,
        forceUpdate: Boolean,
        notifyChange: Boolean
    ) {
        // forceUpdate is always passed as true, whatever the caller gave.
        menuHelper.navigate(content, shouldAnimate, true, notifyChange)
    }

    companion object {
        private const val PAGE_SIZE = 36
        private const val MIN_ASSETS_LEFT = 12
    }
}
