// Stands in for Timber's logging facade (timber.log.Timber) under the name and member names the decompiled code calls.
package logging

import timber.log.Timber

object AppLog {

    /** The facade itself; callers reach it as AppLog.logger, AppLog.tree or AppLog.instance. */
    val logger: AppLog get() = this
    val tree: AppLog get() = this
    val instance: AppLog get() = this

    /** Sets a one-time tag for the next message on this thread, as Timber.tag does. */
    @JvmStatic
    fun tag(tag: String): AppLog {
        Timber.tag(tag)
        return this
    }

    @JvmStatic
    fun setTag(tag: String): AppLog = tag(tag)

    @JvmStatic
    fun applyTag(tag: String): AppLog = tag(tag)

    /** Plants a tree that receives every later message, as Timber.plant does. */
    @JvmStatic
    fun addFilter(tree: Timber.Tree) = Timber.plant(tree)

    @JvmStatic
    fun log(message: String?) = Timber.d(message)

    @JvmStatic
    fun log(message: String?, vararg args: Any?) = Timber.d(message, *args)

    @JvmStatic
    fun log(priority: Int, message: String?) = Timber.log(priority, message)

    @JvmStatic
    fun debug(message: String?) = Timber.d(message)

    @JvmStatic
    fun d(message: String?) = Timber.d(message)

    @JvmStatic
    fun d(t: Throwable?) = Timber.d(t)

    @JvmStatic
    fun info(message: String?) = Timber.i(message)

    @JvmStatic
    fun i(message: String?) = Timber.i(message)

    @JvmStatic
    fun logInfo(message: String?) = Timber.i(message)

    @JvmStatic
    fun warn(message: String?) = Timber.w(message)

    @JvmStatic
    fun warn(t: Throwable?) = Timber.w(t)

    @JvmStatic
    fun w(message: String?) = Timber.w(message)

    @JvmStatic
    fun logWarning(message: String?) = Timber.w(message)

    @JvmStatic
    fun error(message: String?) = Timber.e(message)

    @JvmStatic
    fun error(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun error(t: Throwable?, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun e(message: String?) = Timber.e(message)

    @JvmStatic
    fun e(t: Throwable?) = Timber.e(t)

    @JvmStatic
    fun e(t: Throwable?, message: String?) = Timber.e(t, message)

    @JvmStatic
    fun logThrowable(t: Throwable?) = Timber.e(t)
}
