/*
 * Casts the argument to a Throwable and hands it to the callback; both caseId branches do the
 * same, and a null argument throws NullPointerException.
 */
package app.playback

import app.errors.ThrowableHandler

class ErrorCallback(val callback: ThrowableHandler, val caseId: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val throwable = p1 as Throwable?
        when (caseId) {
            0 -> {
                callback.invoke(throwable!!)
            }

            else -> {
                callback.invoke(throwable!!)
            }
        }
        return Unit
    }
}
