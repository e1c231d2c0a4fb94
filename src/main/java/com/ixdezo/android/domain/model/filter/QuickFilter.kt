// Stands in for the missing domain quick filter (compilation chip), written from CompilationQuickFilterMapper and its readers.
package com.ixdezo.android.domain.model.filter

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each concrete variant is parcelized on its own, so any chip can be put into a bundle; the shared
 * fields below are the ones every variant must supply.
 */
sealed class QuickFilter : Parcelable {
    abstract val id: String
    abstract val displayName: String
    abstract val chipsTitle: String
    abstract val imageUrl: String
    /**
     * description is the only shared field that may be null; every other shared field has to be
     * given a string.
     */
    abstract val description: String?

    @Parcelize
    data class Undefined(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        override val description: String?
    ) : QuickFilter()

    /**
     * Adds areaId and bgUrl. Here bgUrl comes before description in the constructor, while in
     * ContentGroup it comes last, so calls that pass arguments by position differ between the two.
     */
    @Parcelize
    data class ContentArea(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        val bgUrl: String,
        override val description: String?,
        val areaId: String
    ) : QuickFilter()

    /**
     * Adds assetId and bgUrl, both placed after the shared fields.
     */
    @Parcelize
    data class ContentGroup(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        override val description: String?,
        val assetId: String,
        val bgUrl: String
    ) : QuickFilter()

    /**
     * Adds url, the only extra field this variant carries.
     */
    @Parcelize
    data class Link(
        override val id: String,
        override val displayName: String,
        override val chipsTitle: String,
        override val imageUrl: String,
        override val description: String?,
        val url: String
    ) : QuickFilter()

    /** Filters the server names by type alone (purchased, subscription, downloadable, buy). */
    sealed class Predefined : QuickFilter() {
        // None of the Predefined variants adds a field, so a when over Predefined can tell them
        // apart only by class.
        @Parcelize
        data class Buy(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?
        ) : Predefined()

        @Parcelize
        data class Downloadable(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?
        ) : Predefined()

        @Parcelize
        data class Subscription(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?
        ) : Predefined()

        @Parcelize
        data class Purchased(
            override val id: String,
            override val displayName: String,
            override val chipsTitle: String,
            override val imageUrl: String,
            override val description: String?
        ) : Predefined()
    }
}
