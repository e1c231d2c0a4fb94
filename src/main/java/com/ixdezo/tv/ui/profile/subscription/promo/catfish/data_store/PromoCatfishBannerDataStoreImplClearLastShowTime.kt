/*
 * Removes the last-show-time map entry from DataStore MutablePreferences when run as a suspend
 * block that takes the preferences and a continuation. invoke calls create, which builds a new
 * instance and stores the preferences in the preferences field. invoke then runs invokeSuspend on
 * that copy. The body reads the field, rethrows a failed result, removes the key and returns Unit
 * without suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdezo.tv.ui.profile.subscription.promo.catfish.data_store

import promo.catfish.PromoCatfishBannerStore as PromoCatfishKeys

import androidx.datastore.preferences.core.MutablePreferences

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

@DebugMetadata(
    className = "com.ixdezo.tv.ui.profile.subscription.promo.catfish.data_store.PromoCatfishBannerDataStoreImpl\$clearLastShowTime\$2",
    sourceFile = "PromoCatfishBannerDataStoreImpl.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
    version = 2
)
internal class PromoCatfishBannerDataStoreImplClearLastShowTime(
    arity: Int,
    completion: Continuation<*>?
) : SuspendLambda(arity, completion as Continuation<Any?>?), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    var preferences: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The arity is always 2 here, matching the preferences parameter and the continuation
        // parameter.
        val lambda = PromoCatfishBannerDataStoreImplClearLastShowTime(2, completion)
        lambda.preferences = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(preferences: MutablePreferences, completion: Continuation<Unit>): Any? {
        (create(preferences, completion) as PromoCatfishBannerDataStoreImplClearLastShowTime).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // create must have set this field first. A null value fails this non-null cast with a
        // NullPointerException.
        val preferences = this.preferences as MutablePreferences
        result.throwOnFailure()
        // If the key is absent, removing it leaves the preferences unchanged.
        preferences.remove(PromoCatfishKeys.lastShowTimeMapKey)
        return Unit
    }
}
