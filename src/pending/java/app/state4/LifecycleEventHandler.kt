/*
 * Reacts to lifecycle events in one of five ways chosen by kind, casting target to a different
 * type in each branch. Kind 0 recreates the classes named in restored state under the Restarter
 * key, then passes each stored view model with the state holder and lifecycle to l_2.b and asks
 * for recreation; kind 1 makes sure the activity's F is set. Kinds 2 and 3 clear references on
 * destroy and cancel pending input on stop, and any other kind logs each event by name. Kinds 0
 * and 1 remove themselves on their first event, so they run once.
 */
package app.state4

import android.util.Log
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.compat.LifecycleHolder
import app.compat.ComponentContextWrapper
import app.dispatch.StringBuilderUtils
import app.logging.Logger2
import app.logging3.AppLogger
import app.text.Strings
import com.ixdezo.android.data.util.logger.LogSenderType

class LifecycleEventHandler(val target: Any, val kind: Int) : LifecycleEventObserver {

    fun logEvent(value: String) {
        // target must be a Class here, otherwise the cast throws.
        val entry = Strings.concatThree((target as Class<*>).simpleName, " : ", value)
        // Debug builds set the shared Logger2 tag and send the entry at error level through the
        // Firebase sender; other builds write a debug line to Logcat.
        if (AppLogger.instance.isDebugBuild) {
            Logger2.tag = "*LIFECYCLE*"
            Logger2.withSenders(LogSenderType.FIREBASE).error(entry)
        } else {
            Log.d("*LIFECYCLE*", entry)
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Event) {
        when (this@LifecycleEventHandler.kind) {
            0 -> {
                val owner2 = this@LifecycleEventHandler.target as StateHolderOwner
                // Any first event other than ON_CREATE fails the assertion, so the observer must
                // be added before the owner is created.
                if (event != Event.ON_CREATE) {
                    throw AssertionError("Next event must be ON_CREATE")
                }
                source.lifecycle.removeObserver(this@LifecycleEventHandler)
                // A null bundle means nothing was saved under this key, and nothing is recreated.
                val bundle = owner2.stateHolder.consumeRestoredState("androidx.savedstate.Restarter")
                if (bundle != null) {
                    val classNames = bundle.getStringArrayList("classes_to_restore")
                        ?: throw IllegalStateException(
                            "SavedState with restored state for the component \"androidx.savedstate.Restarter\" must contain " +
                                    "list of strings by the key \"classes_to_restore\""
                        )
                    for (className in classNames) {
                        val clazz = try {
                            // Loads without running static initializers; asSubclass throws
                            // ClassCastException for a class that is not AutoRecreatable.
                            Class.forName(className, false, LifecycleEventHandler::class.java.classLoader).asSubclass(AutoRecreatable::class.java)
                        } catch (e: ClassNotFoundException) {
                            throw RuntimeException(StringBuilderUtils.concat("Class ", className, " wasn't found"), e)
                        }
                        try {
                            // getDeclaredConstructor also finds a private no-argument constructor;
                            // a failure inside it is wrapped as RuntimeException, while only a
                            // missing constructor reaches the outer catch.
                            val constructor = clazz.getDeclaredConstructor()
                            constructor.isAccessible = true
                            try {
                                constructor.newInstance()
                            } catch (e2: Exception) {
                                throw RuntimeException(Strings.concatTwo("Failed to instantiate ", className), e2)
                            }
                        } catch (e3: NoSuchMethodException) {
                            throw IllegalStateException(
                                "Class " + clazz.simpleName + " must have default constructor in order to be automatically recreated",
                                e3
                            )
                        }
                        check(owner2 is ViewModelStoreOwner) { "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: $owner2" }
                        val viewModelStore = owner2.viewModelStore
                        val stateHolder = owner2.stateHolder
                        // This pass over the store runs once per restored class name; keys whose
                        // entry is null are skipped.
                        val set = viewModelStore.keys()
                        val it = set.iterator()
                        while (it.hasNext()) {
                            val key = it.next()
                            val viewModel = viewModelStore[key] ?: continue
                            androidx.lifecycle.l_2.b(
                                viewModel,
                                stateHolder,
                                owner2.lifecycle
                            )
                        }
                        // Recreation is requested only when the store holds at least one key.
                        if (!viewModelStore.keys().isEmpty()) {
                            stateHolder.requestRecreation()
                        }
                    }
                }
            }
            1 -> {
                val comp = this@LifecycleEventHandler.target as ComponentActivity
                // F is filled once, from the store in the last non-configuration instance if
                // present, otherwise with a new ViewModelStore.
                if (comp.F == null) {
                    val nci = comp.lastNonConfigurationInstance as LifecycleHolder?
                    if (nci != null) {
                        comp.F = nci.store
                    }
                    if (comp.F == null) {
                        comp.F = ViewModelStore()
                    }
                }
                // Removed after the first event of any type.
                comp.lifecycle.removeObserver(this@LifecycleEventHandler)
            }
            2 -> {
                // Both references are dropped only on destroy; other events do nothing.
                if (event == Event.ON_DESTROY) {
                    val holder = this@LifecycleEventHandler.target as ComponentContextWrapper
                    holder.first = null
                    holder.second = null
                }
            }
            3 -> {
                // A fragment without a view is skipped.
                if (event == Event.ON_STOP) {
                    (this@LifecycleEventHandler.target as Fragment).view?.cancelPendingInputEvents()
                }
            }
            else -> {
                when (event) {
                    Event.ON_CREATE -> logEvent("onCreate")
                    Event.ON_DESTROY -> logEvent("onDestroy")
                    Event.ON_START -> logEvent("onStart")
                    Event.ON_RESUME -> logEvent("onResume")
                    Event.ON_PAUSE -> logEvent("onPause")
                    Event.ON_STOP -> logEvent("onStop")
                    // ON_ANY is not logged.
                    Event.ON_ANY -> Unit
                }
            }
        }
    }
}
