package app.remoteconfig.types

import app.misc.UnavailableAssetSpPlusBundleRemoteConfig
import wj.a_2

/**
 * Captures UnavailableAssetSpPlusBundleRemoteConfig as the type argument for parsing.
 */
internal class ModelTypeToken : a_2<UnavailableAssetSpPlusBundleRemoteConfig>() {
}
