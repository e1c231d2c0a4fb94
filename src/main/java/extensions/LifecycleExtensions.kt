// The project's LiveData observe shortcut for lifecycle owners, written from its callers.
package extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/** Observes the live data for as long as this owner's lifecycle allows. */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, body: (T) -> Unit) {
    liveData.observe(this) { body(it) }
}

@JvmName("observeWithOwner")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, body: (T) -> Unit) {
    owner.observe(liveData, body)
}

/** Observes live data whose value may be null; the body receives the null as well. */
fun <T> LifecycleOwner.observeNullable(liveData: LiveData<T>, body: (T?) -> Unit) {
    liveData.observe(this) { body(it) }
}

/** Collects the flow while the fragment's view is at least started; collection ends with the view. */
fun <T> collectWithLifecycle(fragment: Fragment, flow: Flow<T>, body: (T) -> Unit) {
    val owner = fragment.viewLifecycleOwner
    owner.lifecycleScope.launch {
        owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            flow.collect { body(it) }
        }
    }
}
