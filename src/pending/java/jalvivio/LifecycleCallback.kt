/*
 * Disposable that undoes one of two registrations, chosen by kind. Kind 0 removes a
 * LifecycleDisposer from the owner's lifecycle and resets whatever TogglePair the shared ref
 * currently holds. Any other kind removes a ValueRegistry from a StateStoreHolder under the
 * argument key and writes its values back.
 */
package jalvivio

import androidx.lifecycle.LifecycleOwner
import app.ui.compose4.Disposable
import app.compose.view.TogglePair
import kotlin.jvm.internal.Ref
import saveable.StateStoreHolder
import saveable.ValueRegistry

class LifecycleCallback(
    private val target: Any?,
    private val argument: Any?,
    private val extra: Any?,
    private val kind: Int,
) : Disposable {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                (target as LifecycleOwner).lifecycle.removeObserver(argument as LifecycleDisposer)
                val disposable = (extra as Ref.ObjectRef<TogglePair?>).element
                // The observer is already removed, so no ON_STOP will reach it; the pair made on
                // ON_START is reset here instead.
                disposable?.reset()
            }
            else -> {
                val holder = target as StateStoreHolder
                val current = holder.registries.remove(argument)
                val extraObserver = extra as ValueRegistry
                // Only the registry that is still registered for this key may write back its values
                if (current === extraObserver) {
                    val values = extraObserver.snapshotValues()
                    // An empty snapshot removes the stored entry so no stale values remain; a
                    // non-empty one replaces it.
                    if (values.isEmpty()) {
                        holder.savedValues.remove(argument)
                    } else {
                        holder.savedValues.put(argument, values)
                    }
                }
            }
        }
    }
}
