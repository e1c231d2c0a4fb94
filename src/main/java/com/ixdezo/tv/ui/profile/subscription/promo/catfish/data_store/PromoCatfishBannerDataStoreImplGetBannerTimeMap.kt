/*
 * Holds the continuation state for the store's getBannerTimeMap suspend function: the last resume
 * result and an int label. When resumed, it records the result, sets the label's sign bit and
 * calls getBannerTimeMap again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdezo.tv.ui.profile.subscription.promo.catfish.data_store

import com.selletix.presentation.tv.packages.core.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.DebugMetadata

@DebugMetadata(
    className = "com.ixdezo.tv.ui.profile.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl",
    sourceFile = "PromoCatfishBannerDataStoreImpl.kt",
    lineNumbers = [32],
    methodName = "getBannerTimeMap",
    version = 2
)
internal class PromoCatfishBannerDataStoreImplGetBannerTimeMap(
    val store: PromoCatfishBannerDataStoreImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The result is stored before the re-entry so that it is in place when getBannerTimeMap
        // runs. For example, label 1 becomes 0x80000001, and its low bits still hold 1.
        this.result = result
        // Flags the continuation as resumed before re-entering the suspend function
        label = label or Int.MIN_VALUE
        return (store::getBannerTimeMap as (ContinuationImpl) -> Any?)(this)
    }
}
