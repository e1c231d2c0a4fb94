package com.ixdezo.android.domain.exception

/**
 * Root of all domain errors; its subtypes live in several packages (payment, player, crew, analytics).
 */
abstract class Failure(message: String?) : Throwable(message)
