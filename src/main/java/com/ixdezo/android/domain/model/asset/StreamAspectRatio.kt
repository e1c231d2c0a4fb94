/*
 * Aspect ratio of a stream: not defined, 16:9 or 4:3.
 */
package com.ixdezo.android.domain.model.asset

enum class StreamAspectRatio {
    NOT_DEFINED,
    RATIO_16_9,
    RATIO_4_3
}
