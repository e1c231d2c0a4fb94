// Stands in for the missing feature-level server environment that AppEnvironmentProviderImpl maps onto.
package com.selletix.feature.tv.packages.api.model

enum class AppEnvironment {
    DEV, PRE_PROD, PROD
}
