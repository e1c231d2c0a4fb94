/*
 * Two states of a profile item: locked or unlocked.
 */
package com.ixdezo.tv.model

enum class ProfileItemState {
    LOCKED,
    UNLOCKED
}
