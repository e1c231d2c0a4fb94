package app.di

import javax.inject.Provider

/** The untyped provider the application component's fields hold; callers cast what get() returns. */
typealias AnyProvider = Provider<*>
