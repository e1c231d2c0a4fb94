/*
 * Logs each major fragment lifecycle callback through fragmentLifecycleLogger, tagged with the
 * runtime class so subclass names appear in the log. Each override logs before calling its parent,
 * and onDetach is final so subclasses cannot drop that event.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import lifecycle.FragmentLifecycleLogger as SubscriptionRepository
import dialog.CoreDialogFragment

abstract class BaseLifecycleLoggingFragment : CoreDialogFragment() {

    /**
     * Supplied by subclasses; it must be ready before onAttach, the first callback here that logs.
     */
    abstract val fragmentLifecycleLogger: SubscriptionRepository

    fun logLifecycleEvent(event: String) {
        // The event string is passed as given; the callers here use the callback's method name.
        fragmentLifecycleLogger.logEvent(this::class.java, event)
    }

    /**
     * Public so that a subclass that replaces onCreateDialog without calling super, as
     * BaseFullScreenDialogFragment does, can still record the event.
     */
    fun logCreateDialog() {
        logLifecycleEvent("onCreateDialog")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logLifecycleEvent("onAttach")
    }

    override fun onCreate(savedStateBundle: Bundle?) {
        super.onCreate(savedStateBundle);
        logLifecycleEvent("onCreate")
    }

    override fun onCreateDialog(savedStateBundle: Bundle?): Dialog {
        logCreateDialog()
        return super.onCreateDialog(savedStateBundle);
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View? {
        logLifecycleEvent("onCreateView")
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    override fun onDestroy() {
        logLifecycleEvent("onDestroy")
        // Flags the callback as handled for the base class instead of calling super
        super.onDestroy();
    }

    override fun onDestroyView() {
        logLifecycleEvent("onDestroyView")
        super.onDestroyView();
    }

    final override fun onDetach() {
        logLifecycleEvent("onDetach")
        super.onDetach();
    }

    override fun onPause() {
        logLifecycleEvent("onPause")
        super.onPause();
    }

    /**
     * Open: the settings choosers (ChooserDialogFragment) send their block analytics on each resume.
     */
    override fun onResume() {
        logLifecycleEvent("onResume")
        super.onResume();
    }

    override fun onStart() {
        logLifecycleEvent("onStart")
        super.onStart();
    }

    override fun onStop() {
        logLifecycleEvent("onStop")
        super.onStop();
    }

}
