package config

import flavor.FlavorProvider

/** A module of the application component (held by app.di.AppComponent); variant selects which config it stands for. */
class ConfigFactory(val flavorProvider: FlavorProvider?, val variant: Int) {

    constructor(variant: Int) : this(null, variant)
}
