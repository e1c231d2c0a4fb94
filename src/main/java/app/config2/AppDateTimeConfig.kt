/*
 * Holds the local time zone id, read from the local_time_zone_id JSON key.
 */
package app.config2

import com.google.gson.annotations.SerializedName as JsonAlias2

data class AppDateTimeConfig(
    @JsonAlias2("local_time_zone_id")
    val localTimeZoneId: String
)
