package com.ixdezo.android.domain.exception

/**
 * Root of all domain errors; sealed, so every subtype lives in this package and when-expressions
 * over it can be exhaustive.
 */
sealed class Failure(message: String?) : Throwable(message)
