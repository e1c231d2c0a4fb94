/*
 * Pages through the assets of one subscription content group and turns them into grid items.
 * Loading starts in init, using the group id taken from saved state. Each page is requested on the
 * io scheduler and handled on the main thread, where offset and hasMore advance and the mapped
 * items are appended to one list that is republished whole. Later pages are triggered by the
 * fragment's selection index through onVisibleItemChanged.
 */
package com.ixdezo.tv.ui.profile.subscription.assetgroup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import auth.AuthInMemoryStorage

import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.model.asset.Asset
import com.brimetec.data.repository.SubscriptionContentAreaRepository

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import items.AssetItem
import items.ChannelItem

import mappers.AssetTextMapper

import app.content.flow.ContentAreaFlowFactory as ContentRatingProvider

import app.image2.UserRoleChecker as UserTypeProvider
import app.image2.Placeholder as UserTypeResourcesProvider

import app.state5.BaseViewModel

/**
 * Page size; a page shorter than this ends paging.
 */
private const val ASSETS_LIMIT = 36
/**
 * With 36 items loaded, selecting position 24 or later requests the next page.
 */
private const val LOAD_NEXT_LIMIT_OFFSET = 12

class SubscriptionMoreContentViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: SubscriptionContentAreaRepository,
    private val assetTextMapper: AssetTextMapper,
    userTypeProvider: UserTypeProvider,
    authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: UserTypeResourcesProvider,
    contentRatingProvider: ContentRatingProvider,
    menuNavigationController: MenuNavigationController
): BaseViewModel(
    userTypeProvider,
    authInMemoryStorage,
    userTypeResourcesProvider,
    contentRatingProvider,
    menuNavigationController
) {

    private val groupId: String
    /**
     * Counts raw assets received, including NONE assets that mapping drops, so it follows the
     * repository's position rather than assets.size.
     */
    private var offset = 0
    private var isLoading = false
    private var hasMore = true

    private val assets = arrayListOf<Any>()

    private val assetsLiveData = MutableLiveData<List<Any>>()
    val assetsOutput: LiveData<List<Any>> = assetsLiveData

    private val errorLiveData = MutableLiveData<Throwable>()
    val errorOutput: LiveData<Throwable> = errorLiveData

    init {
        // Throws NullPointerException if the saved state has no group_id.
        groupId = savedStateHandle["group_id"]!!
        loadNextAssets()
    }

    private fun loadNextAssets() {
        // Returns early while a request is marked loading or after a short page has ended paging.
        if (!hasMore || isLoading) return

        val disposable = repository.getAssets(groupId, offset, ASSETS_LIMIT)
            .doOnSubscribe { isLoading = true }
            .doFinally { isLoading = false }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onSuccess, ::onError)
        // Kept in the base class's disposables so the request can be disposed together with the
        // view model's other subscriptions.
        disposables.add(disposable)
    }

    private fun onSuccess(newAssets: List<Asset>) {
        offset += newAssets.size
        // A final page of exactly 36 leaves hasMore true, so one more request follows; when it
        // returns an empty list, hasMore turns false.
        hasMore = newAssets.size == ASSETS_LIMIT

        val mappedAssets = newAssets.mapNotNull { asset ->
            when(asset.type) {
                Asset.AssetType.LIVE_CHANNEL -> ChannelItem(
                    uuid = asset.uuid,
                    title = asset.name,
                    imageUrl = asset.imagePool?.logo ?: asset.providerLogo
                )
                // Assets of type NONE produce no item, yet they still advanced offset above.
                Asset.AssetType.NONE -> null
                else -> AssetItem(
                    uuid = asset.uuid,
                    title = asset.name,
                    subtitle = assetTextMapper.mapSubtitle(asset),
                    imageUrl = asset.imagePool?.poster ?: asset.providerLogo,
                    type = asset.type,
                    providerName = asset.providerName
                )
            }
        }
        assets.addAll(mappedAssets)
        assetsLiveData.postValue(assets)
    }

    private fun onError(e: Throwable) {
        // Offset and hasMore stay unchanged, and doFinally clears isLoading, so the next selection
        // change retries the same page.
        errorLiveData.postValue(e)
    }

    // Requests the next page once the visible item gets close to the end of the loaded list
    fun onVisibleItemChanged(position: Int) {
        if (position >= assets.size - LOAD_NEXT_LIMIT_OFFSET) loadNextAssets()
    }
}
