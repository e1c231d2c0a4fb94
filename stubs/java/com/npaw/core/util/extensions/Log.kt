// Stand-in for the NPAW SDK's log level setting (SDK not served here).
package com.npaw.core.util.extensions

object Log {
    enum class Level(val priority: Int) { SILENT(7), ERROR(6), WARNING(5), NOTICE(4), DEBUG(3), VERBOSE(2) }

    @Volatile
    var level: Level = Level.ERROR
}
