/*
 * Parses semicolon-separated SubscriberType names and skips blank entries. An unknown name makes
 * valueOf throw.
 */
package app.converter

import com.ixdezo.android.domain.model.asset.Asset

object SubscriberTypeConverter2 {
    fun parseSubscriberTypes(value: String) = value
        .split(";")
        .filter(String::isNotBlank)
        .map { Asset.SubscriberType.valueOf(it) }
}
