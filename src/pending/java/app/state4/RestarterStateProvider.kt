/*
 * Registers itself under the Restarter key at construction and saves the collected class names
 * under classes_to_restore, the list LifecycleEventHandler reads back.
 */
package app.state4

import android.os.Bundle
import app.ui.util3.pairsToBundle

class RestarterStateProvider(registry: SubscriptionRepository): BundleProvider {

    val classesToRestore = mutableSetOf<String>()

    init {
        registry.registerProvider("androidx.savedstate.Restarter", this)
    }

    override fun getBundle(): Bundle {
        return pairsToBundle().also {
            it.putStringArrayList("classes_to_restore", ArrayList(classesToRestore.toList()))
        }
    }
}
