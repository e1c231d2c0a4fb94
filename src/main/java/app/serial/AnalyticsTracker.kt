package app.serial

class AnalyticsTracker(
    @JvmField val source: Any?,
    @JvmField val kind: Int
)
