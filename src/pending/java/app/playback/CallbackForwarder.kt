/*
 * Adapts a plain function to a LiveData Observer, casting it on each use to the type chosen by
 * kind. Kinds 1 and 2 share a type, and any kind outside 0 to 4 means SelectionCallbacks; a
 * delegate of a different type fails with ClassCastException on first use. equals and hashCode
 * both go through the delegate, so forwarders around one function compare equal and hash alike.
 */
package app.playback

import androidx.lifecycle.Observer
import app.settings.chooser.ChooserCallbacks
import app.cache.disk.LambdaDispatcher
import dispatch.SelectionCallbacks
import app.spotlight.PlayerSpotlightUi
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each value to a function; `kind` selects the
 * function's concrete type. Equality and hash follow the wrapped function.
 */
class CallbackForwarder(
    val kind: Int,
    val delegate: (Any?) -> Any?,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (delegate as PlaybackActionHandler).invoke(value)
            1 -> (delegate as PlayerSpotlightUi).invoke(value)
            2 -> (delegate as PlayerSpotlightUi).invoke(value)
            3 -> (delegate as LambdaDispatcher).invoke(value)
            4 -> (delegate as ChooserCallbacks).invoke(value)
            else -> (delegate as SelectionCallbacks).invoke(value)
        }
    }

    /**
     * Checks only the other object's functionDelegate, not its kind: another forwarder wrapping
     * the same function is equal even with a different kind, and an object that is not both an
     * Observer and a FunctionAdapter is never equal.
     */
    override fun equals(other: Any?): Boolean = when (kind) {
        0 -> if (other is Observer<*> && other is FunctionAdapter)
            (delegate as PlaybackActionHandler).equals(other.functionDelegate) else false
        1 -> if (other is Observer<*> && other is FunctionAdapter)
            (delegate as PlayerSpotlightUi).equals(other.functionDelegate) else false
        2 -> if (other is Observer<*> && other is FunctionAdapter)
            (delegate as PlayerSpotlightUi).equals(other.functionDelegate) else false
        3 -> if (other is Observer<*> && other is FunctionAdapter)
            (delegate as LambdaDispatcher).equals(other.functionDelegate) else false
        4 -> if (other is Observer<*> && other is FunctionAdapter)
            (delegate as ChooserCallbacks).equals(other.functionDelegate) else false
        else -> if (other is Observer<*> && other is FunctionAdapter)
            (delegate as SelectionCallbacks).equals(other.functionDelegate) else false
    }

    /**
     * Returns the wrapped function itself, which is what equals reads from the other side.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> delegate as PlaybackActionHandler
            1 -> delegate as PlayerSpotlightUi
            2 -> delegate as PlayerSpotlightUi
            3 -> delegate as LambdaDispatcher
            4 -> delegate as ChooserCallbacks
            else -> delegate as SelectionCallbacks
        }

    /**
     * Hashes the delegate alone, matching equals, which compares delegates.
     */
    override fun hashCode(): Int = when (kind) {
        0 -> (delegate as PlaybackActionHandler).hashCode()
        1 -> (delegate as PlayerSpotlightUi).hashCode()
        2 -> (delegate as PlayerSpotlightUi).hashCode()
        3 -> (delegate as LambdaDispatcher).hashCode()
        4 -> (delegate as ChooserCallbacks).hashCode()
        else -> (delegate as SelectionCallbacks).hashCode()
    }
}
