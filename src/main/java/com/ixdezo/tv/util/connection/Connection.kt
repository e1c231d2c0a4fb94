package com.ixdezo.tv.util.connection

/** The device's network connection, as the connectivity callbacks report it. */
interface Connection {

    /** Whether a usable network is present; the callbacks start from UNAVAILABLE. */
    enum class State {
        AVAILABLE,
        UNAVAILABLE
    }
}
