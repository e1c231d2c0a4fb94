package com.ixdezo.android.domain.model.asset.series

/** One season of a series, known by its number; stored as JSON in the asset table. */
data class Season(val number: Int)
