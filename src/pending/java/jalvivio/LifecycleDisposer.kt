/*
 * Lifecycle observer that builds a new TogglePair from the factory on each ON_START and keeps it
 * in the shared ref. On ON_STOP it resets that pair and clears the ref. All other events are
 * ignored.
 */
package jalvivio

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.compose.view.TogglePair
import kotlin.jvm.internal.Ref

class LifecycleDisposer(
    private val owner: ContentGroupEventAllPreviewCreator,
    private val holder: Ref.ObjectRef<TogglePair?>,
    private val factory: Function1<ContentGroupEventAllPreviewCreator, TogglePair>,
) : LifecycleEventObserver {
    override fun onStateChanged(sourceOwner: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> holder.element = factory(owner)
            Lifecycle.Event.ON_STOP -> {
                val disposable = holder.element
                disposable?.reset()
                // Clearing the ref keeps LifecycleCallback's dispose from resetting the same pair
                // a second time.
                holder.element = null
            }
            else -> {}
        }
    }
}
