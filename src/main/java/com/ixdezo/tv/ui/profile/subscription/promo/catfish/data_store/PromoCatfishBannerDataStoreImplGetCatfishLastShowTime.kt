/*
 * Holds the continuation state for the store's getCatfishLastShowTime suspend function: a key
 * slot, the last resume result and an int label. When resumed, it records the result, sets the
 * label's sign bit and calls getCatfishLastShowTime again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdezo.tv.ui.profile.subscription.promo.catfish.data_store

import com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.ixdezo.tv.ui.profile.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl",
    sourceFile = "PromoCatfishBannerDataStoreImpl.kt",
    lineNumbers = [18],
    methodName = "getCatfishLastShowTime",
    version = 2
)
internal class PromoCatfishBannerDataStoreImplGetCatfishLastShowTime(
    val store: PromoCatfishBannerDataStoreImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var key: String? = null
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        // null is passed for the String parameter. The key field is not read in this class.
        return (store::getCatfishLastShowTime as (String?, ContinuationImpl) -> Any?)(null, this)
    }
}
