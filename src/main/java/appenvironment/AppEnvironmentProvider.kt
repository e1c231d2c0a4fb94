// Stands in for the missing provider of the app's server environment, as AppEnvironmentProviderImpl implements it.
package appenvironment

import com.selletix.feature.tv.packages.api.model.AppEnvironment

interface AppEnvironmentProvider {
    fun getEnvironment(): AppEnvironment
}
