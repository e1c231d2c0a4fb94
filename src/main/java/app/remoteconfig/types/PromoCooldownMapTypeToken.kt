/*
 * Same map type as PromoCooldownAltMapTypeToken, kept past erasure for Gson parsing.
 */
package app.remoteconfig.types

import com.ixdezo.config.firebase.model.promo.PromoElementCooldownRemoteConfig
import com.google.gson.reflect.TypeToken as a_2

internal class PromoCooldownMapTypeToken :
    a_2<Map<String, PromoElementCooldownRemoteConfig>>() {
}
