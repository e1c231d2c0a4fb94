/*
 * Data-class variants compare by message, so two errors with equal text are equal.
 */
package com.ixdezo.android.domain.exception

sealed class SeriesError(message: String?) : Failure(message) {
    data class NextSeasonSeriesError(override val message: String?) : SeriesError(message)

    data class GeneralSeriesError(override val message: String?) : SeriesError(message)
}
