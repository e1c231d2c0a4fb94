// Stands in for the app's missing domain model of a compilation chip (quick filter), as CompilationQuickFilterMapper builds it.
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One chip of a compilations row. The kind decides what a click opens: a content area, a content
 * group, an outside link, or one of the predefined lists of the user's own assets.
 */
sealed class QuickFilter : Parcelable {
    abstract val id: String
    abstract val displayName: String
    abstract val chipsTitle: String
    abstract val imageUrl: String
    abstract val description: String?

    @Parcelize
    data class ContentArea(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        val bgUrl: String,
        override val description: String?,
        val areaId: String,
    ) : QuickFilter()

    @Parcelize
    data class ContentGroup(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        override val description: String?,
        val assetId: String,
        val bgUrl: String,
    ) : QuickFilter()

    @Parcelize
    data class Link(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        override val description: String?,
        val url: String,
    ) : QuickFilter()

    @Parcelize
    data class Undefined(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        override val description: String?,
    ) : QuickFilter()

    /** Lists the server fills from the user's own state (bought, subscribed, downloadable). */
    sealed class Predefined : QuickFilter() {
        @Parcelize
        data class Purchased(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?,
        ) : Predefined()

        @Parcelize
        data class Subscription(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?,
        ) : Predefined()

        @Parcelize
        data class Downloadable(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?,
        ) : Predefined()

        @Parcelize
        data class Buy(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?,
        ) : Predefined()
    }
}
