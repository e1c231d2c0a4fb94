/*
 * Fallback payload factory that logs a warning and yields no payload.
 */
package com.ixdezo.tv.ui.main.grid.util

import app.logging.Logger2

suspend fun payloadFactoryNotSet(position: Int): Any? {
    Logger2.warn("payloadFactory not set for position $position")
    return null
}
