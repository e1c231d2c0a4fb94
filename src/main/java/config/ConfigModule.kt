package config

/** A module of the application component (held by app.di.AppComponent); it keeps no state of its own. */
class ConfigModule
