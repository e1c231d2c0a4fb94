package app.io.buffer

import android.content.Context

/** Hands the application context to the classes that take it as a dependency. */
class ContextProvider(val context: Context)
