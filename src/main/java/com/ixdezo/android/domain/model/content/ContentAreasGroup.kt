/*
 * Wraps content areas as one AreaElement, with an empty list by default.
 */
package com.ixdezo.android.domain.model.content

class ContentAreasGroup(
    val contentAreas: List<ContentArea> = emptyList()
) : AreaElement
