/*
 * Lists the compilation kinds and pairs some of them with the discriminator strings that
 * CompilationEntity carries in type.
 */
package com.lordeLio.dto.filters

import java.util.EnumMap

enum class CompilationType {
    PURCHASED,
    SUBSCRIPTION,
    DOWNLOADABLE,
    BUY,
    CONTENT_GROUP,
    CONTENT_AREA,
    LINK,
    PREDEFINED,
    UNDEFINED;

    companion object {
        /**
         * Only six of the nine constants have an entry. CONTENT_AREA, PREDEFINED and UNDEFINED are
         * absent, so compilationPredefinedType can reach UNDEFINED only through its fallback.
         */
        val map: Map<CompilationType, String> = EnumMap<CompilationType, String>(CompilationType::class.java).apply {
            put(PURCHASED, "PurchasedAssetCompilationElementEntity")
            put(SUBSCRIPTION, "SubscriptionAssetCompilationElementEntity")
            put(BUY, "BuyAssetCompilationElementEntity")
            put(CONTENT_GROUP, "AssetCompilationElementEntity")
            put(LINK, "LinkCompilationElementEntity")
            put(DOWNLOADABLE, "DownloadableAssetCompilationElementEntity")
        }
    }

}
