package logging

import factory.IndexedFactory

/** A module of the application component (held by app.di.AppComponent); the factory is set when a caller gives one. */
class LoggerModule() {

    var factory: IndexedFactory? = null
        private set

    constructor(factory: IndexedFactory) : this() {
        this.factory = factory
    }
}
