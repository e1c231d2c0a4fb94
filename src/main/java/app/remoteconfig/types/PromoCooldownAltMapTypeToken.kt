/*
 * Keeps the Map<String, PromoElementCooldownRemoteConfig> generics past erasure so Gson builds
 * typed values.
 */
package app.remoteconfig.types

import com.ixdezo.config.firebase.model.promo.PromoElementCooldownRemoteConfig
import com.google.gson.reflect.TypeToken as a_2

internal class PromoCooldownAltMapTypeToken :
    a_2<Map<String, PromoElementCooldownRemoteConfig>>() {
}
