package com.ixdezo.android.data.util.logger

/**
 * Where a logger sends its messages: the console, the console plus the crash reporter's log, the
 * internal (ElasticSearch/Kibana) reporter, or nowhere. DEFAULT, FIREBASE and KIBANA are the names
 * callers use for those senders.
 */
enum class LogSenderType {
    CONSOLE,
    CONSOLE_WITH_NETWORK,
    INTERNAL,
    NONE;

    companion object {
        @JvmField val DEFAULT = CONSOLE
        @JvmField val FIREBASE = CONSOLE_WITH_NETWORK
        @JvmField val KIBANA = INTERNAL
    }
}
