// The project's LiveData observe shortcut for lifecycle owners, written from its callers.
package extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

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
