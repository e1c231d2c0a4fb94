/*
 * Gives Gson the LiteModeConfig type, which getLiteModeConfig reads before parsing.
 */
package app.remoteconfig.types

import com.ixdezo.config.firebase.model.lite_mode.LiteModeConfig
import com.google.gson.reflect.TypeToken as a_2

internal class LiteModeConfigTypeToken : a_2<LiteModeConfig>() {
}
