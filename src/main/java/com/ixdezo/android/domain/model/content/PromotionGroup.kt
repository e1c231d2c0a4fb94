/*
 * Groups a mutable list of promo elements into one area element.
 */
package com.ixdezo.android.domain.model.content

import com.ixdezo.android.domain.model.promoZone.PromoElement

class PromotionGroup(
    var promotions: List<PromoElement> = emptyList()
) : AreaElement
