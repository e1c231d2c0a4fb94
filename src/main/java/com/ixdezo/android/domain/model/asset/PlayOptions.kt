/*
 * Lists the play choices, keeping NOTHING and UNKNOWN as separate values.
 */
package com.ixdezo.android.domain.model.asset

enum class PlayOptions {
    TRAILER,
    CHANNEL,
    MAIN,
    NOTHING,
    UNKNOWN;
}
