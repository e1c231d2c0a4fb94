/*
 * Keeps the Map<String, PlayerPluginFeatureToggleConfig> generics past erasure so Gson can parse
 * typed values.
 */
package app.remoteconfig.types

import com.ixdezo.config.firebase.model.player.plugin.PlayerPluginFeatureToggleConfig
import com.google.gson.reflect.TypeToken as a_2

internal class PlayerPluginToggleMapTypeToken :
    a_2<Map<String, PlayerPluginFeatureToggleConfig>>() {
}
