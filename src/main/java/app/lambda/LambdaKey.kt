/*
 * Pairs a key with an action so it can sit in hashed collections, where two instances match
 * whenever their keys are equal, whatever their actions.
 */
package app.lambda

import kotlin.jvm.internal.Lambda

class LambdaKey(val key: Any, action: Function0<Any?>) {
    val lambda: Lambda<*>

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || LambdaKey::class.java != other.javaClass) {
            return false
        }
        val that = other as LambdaKey
        return if (key != that.key) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return key.hashCode()
    }

    init {
        // Throws ClassCastException at construction if the action is not a Lambda.
        lambda = action as Lambda<*>
    }
}
