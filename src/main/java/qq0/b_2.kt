// Stands in for Timber's Forest under its minified name; its minified members delegate to Timber.
package qq0

import timber.log.Timber

class b_2 {
    fun s(tag: String): b_2 {
        Timber.tag(tag)
        return this
    }

    fun a(message: String?, vararg args: Any?) = Timber.d(message, *args)

    fun g(message: String?) = Timber.i(message)

    fun n(message: String?) = Timber.w(message)

    fun c(message: String?) = Timber.e(message)

    fun d(t: Throwable?) = Timber.e(t)

    fun o(t: Throwable?) = Timber.e(t)

    fun b(t: Throwable?) = Timber.w(t)

    fun h(t: Throwable?) = Timber.w(t)
}
