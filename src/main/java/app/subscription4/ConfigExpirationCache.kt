/*
 * Returns the expiration period in milliseconds. A value already stored on the holder wins;
 * otherwise the remote config minutes are converted, so 5 becomes 300000. Each call logs the
 * result.
 */
package app.subscription4

import app.logging.Logger2

import com.ixdezo.config.firebase.module.RemoteConfigFacade

import java.util.concurrent.TimeUnit

class ConfigExpirationCache(
    val configSource: RemoteConfigFacade
) {

    fun getExpirationMillis(): Long {
        val holder = configSource.remoteConfigsHolder
        val expirationMillis = holder.expirationTimeMillis ?: run {
            // The remote value must be a Number, or the cast throws.
            val minutes = (holder.remoteConfig.getValue(
                "expiration_time_in_minutes_config",
                Long::class
            ) as Number).toLong()

            TimeUnit.MINUTES.toMillis(minutes)
        }
        Logger2.info("current time in milliseconds = $expirationMillis")
        return expirationMillis
    }
}
