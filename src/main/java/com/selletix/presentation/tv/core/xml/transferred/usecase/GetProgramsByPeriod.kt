package com.selletix.presentation.tv.core.xml.transferred.usecase

/** Loading of a channel's programs over a period. */
class GetProgramsByPeriod {

    /** Where programs come from: the network first, or the cache when it holds them. */
    enum class CacheStrategy {
        UPDATE_FIRST,
        CACHE_PREFER,
    }
}
