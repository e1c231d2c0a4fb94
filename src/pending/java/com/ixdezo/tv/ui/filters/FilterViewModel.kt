package com.ixdezo.tv.ui.filters

// Piece: the fallback filter and its variant formatter (members fallbackFilter, variantFormatter), called by no line of the tree; waits in src/pending/java.
/*
    /**
     * Single selected variant with id 0, named after the user's content area, so formatting has
     * something to show when nothing else is selected.
     */
    private val fallbackFilter: Lazy<Filter> = lazy {
        Filter(
            id = 0,
            variants = listOf(
                FilterVariant(
                    id = 0,
                    name = userTypeResourcesProvider.getContentArea(),
                    selected = true
                )
            )
        )
    }
    val variantFormatter: Lazy<FilterVariantFormatterUseCase> = lazy {
        FilterVariantFormatterUseCase(fallbackFilter = fallbackFilter.value)
    }
*/
