package app.config2

import app.json.JsonAlias2

/**
 * Single setting, bound by JsonAlias2 to the JSON key local_time_zone_id.
 */
data class AppDateTimeConfig(
    @JsonAlias2("local_time_zone_id")
    val localTimeZoneId: String
)
