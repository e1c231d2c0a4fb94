/*
 * Gives Gson the reflected type of UnavailableAssetSpPlusBundleRemoteConfig through a TypeToken
 * subclass.
 */
package app.remoteconfig.types

import app.misc.UnavailableAssetSpPlusBundleRemoteConfig
import com.google.gson.reflect.TypeToken as a_2

internal class ModelTypeToken : a_2<UnavailableAssetSpPlusBundleRemoteConfig>() {
}
