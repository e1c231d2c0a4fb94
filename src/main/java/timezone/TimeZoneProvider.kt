package timezone

import com.ixdezo.config.firebase.module.RemoteConfigFacade

/**
 * The zone id set by the remote config key local_time_zone_id; null until the config arrives.
 */
class TimeZoneProvider(
    private val remoteConfigFacade: RemoteConfigFacade
) {

    val timeZoneId: String?
        get() = remoteConfigFacade.remoteConfigsHolder.appDateTimeConfig?.localTimeZoneId
}
