/*
 * Builds each page's view as a ComposeView that renders the subclass's ProvidedContent, and writes
 * one log line for each lifecycle callback. The setup callbacks call super first and then log. The
 * teardown callbacks log first and then call super. So each log line comes after the framework's
 * own work on the way up and before it on the way down.
 */
package page

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import lifecycle.FragmentLifecycleLogger

/**
 * Full-screen page whose view is the Compose content of [ProvidedContent]; each lifecycle callback
 * is logged with the concrete class through [fragmentLifecycleLogger].
 */
abstract class BasePageFragment : Fragment() {

    /**
     * This is read from onAttach onward, so a subclass must have it available before the fragment
     * attaches.
     */
    abstract var fragmentLifecycleLogger: FragmentLifecycleLogger

    @Composable
    abstract fun ProvidedContent()

    private fun logLifecycleEvent(event: String) {
        fragmentLifecycleLogger.logEvent(this::class.java, event)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logLifecycleEvent("onAttach")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logLifecycleEvent("onCreate")
    }

    /**
     * Logs before the view is built and does not call super. Each call returns a new ComposeView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        logLifecycleEvent("onCreateView")
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, in step with
            // onDestroyView. A recreated view then composes afresh.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ProvidedContent() }
        }
    }

    override fun onStart() {
        super.onStart()
        logLifecycleEvent("onStart")
    }

    override fun onResume() {
        super.onResume()
        logLifecycleEvent("onResume")
    }

    override fun onPause() {
        logLifecycleEvent("onPause")
        super.onPause()
    }

    override fun onStop() {
        logLifecycleEvent("onStop")
        super.onStop()
    }

    override fun onDestroyView() {
        logLifecycleEvent("onDestroyView")
        super.onDestroyView()
    }

    override fun onDestroy() {
        logLifecycleEvent("onDestroy")
        super.onDestroy()
    }

    override fun onDetach() {
        logLifecycleEvent("onDetach")
        super.onDetach()
    }
}
