/*
 * Bundles remote config values with an integer kind; no behaviour.
 */
package lazyconfig

import remoteconfig.RemoteConfigValues

class ConfigValueLoader(
    val values: RemoteConfigValues,
    val kind: Int
)
