/*
 * A continuation that lets GetTierUpsellProductsUiProvider.invoke suspend and resume. On resume it
 * re-enters invoke with null for the other three parameters and itself as the continuation. tierId
 * and criteria are kept here across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selletix.presentation.tv.packages.core.subscription.payment.products

import com.selletix.presentation.tv.payment.api.tiers.TierUpsellCriteriaUi
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resume state of GetTierUpsellProductsUiProvider.invoke and the locals it keeps across suspension.
internal class GetTierUpsellProductsUiProviderInvoke1(
    @JvmField val provider: GetTierUpsellProductsUiProvider,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField var result: Any? = null
    @JvmField var label = 0
    @JvmField var tierId: String? = null
    @JvmField var criteria: TierUpsellCriteriaUi? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit of label and leaves the low bits, which hold the resume point,
        // unchanged.
        label = label or Int.MIN_VALUE
        return provider.invoke(null, null, null, this)
    }
}
