package app.remoteconfig.types

import com.ixdezo.config.firebase.model.catfish.TimePeriodRemoteConfigParam
import com.google.gson.reflect.TypeToken as a_2

/**
 * Keeps the value type of the map at runtime so entries parse as TimePeriodRemoteConfigParam.
 */
internal class TimePeriodParamMapTypeToken :
    a_2<Map<String, TimePeriodRemoteConfigParam>>() {
}
