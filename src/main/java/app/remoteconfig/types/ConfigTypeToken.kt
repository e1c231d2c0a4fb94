/*
 * Gives Gson the reflected type of InAppGiveawaysConfig through a TypeToken subclass.
 */
package app.remoteconfig.types

import giveaways.InAppGiveawaysConfig as ConfigModel
import com.google.gson.reflect.TypeToken as a_2

internal class ConfigTypeToken : a_2<ConfigModel>() {
}
