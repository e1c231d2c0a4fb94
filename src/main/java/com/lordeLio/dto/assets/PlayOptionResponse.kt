/*
 * Lists the play option kinds, including the NOTHING and UNKNOWN values.
 */
package com.lordeLio.dto.assets

enum class PlayOptionResponse {
    TRAILER, CHANNEL, MAIN, NOTHING, UNKNOWN
}
