/*
 * Contract for items exposing an Int duration and Long start and finish values.
 */
package com.ixdezo.android.domain.model.asset

interface Durationable {
    val duration: Int
    val start: Long
    val finish: Long
}
