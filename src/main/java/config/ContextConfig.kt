package config

import android.content.Context

/** A module of the application component (held by app.di.AppComponent); the context is set when a caller gives one. */
class ContextConfig() {

    var context: Context? = null
        private set

    constructor(context: Context) : this() {
        this.context = context
    }
}
