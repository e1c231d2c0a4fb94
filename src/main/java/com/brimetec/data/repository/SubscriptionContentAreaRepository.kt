/*
 * Declares the per-product data that subscription content screens load: content areas, a page of
 * assets bounded by offset and limit, and content groups, each delivered as an RxJava Single.
 */
package com.brimetec.data.repository

import com.ixdezo.android.domain.model.asset.Asset
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.ContentGroup
import io.reactivex.Single

interface SubscriptionContentAreaRepository {

    fun getProductContentArea(productId: String): Single<List<ContentArea>>
    fun getAssets(productId: String, offset: Int, limit: Int): Single<List<Asset>>
    fun getContentAreaGroups(productId: String): Single<List<ContentGroup>>
}
