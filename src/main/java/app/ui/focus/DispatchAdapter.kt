/*
 * Serves several callback interfaces from one object by casting its untyped target to whatever
 * each callback needs. onKeyEvent forwards to the target's ownerListener. The one-argument apply
 * calls the target as a function. o searches outward through ancestors for the next focus inside a
 * BrowseFrameLayout. The two-argument apply copies current program data onto live channels and
 * then posts an event. A target whose type does not match the method being called throws
 * ClassCastException.
 */
package app.ui.focus

import android.view.FocusFinder
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.leanback.widget.BrowseFrameLayout
import androidx.leanback.widget.p_2
import com.ixdezo.android.domain.model.asset.live.LiveChannel
import com.ixdezo.android.domain.model.live.epg.Program
import app.adapters.AssetInfoAdapter as KeyEventHost
import app.ui.keys2.KeyEventListener
import live.cache.LiveChannelCache
import app.channel.events.ChannelCurrentProgramRequestEnd
import io.reactivex.functions.BiFunction as c_2
import io.reactivex.functions.Function as g_2

// One adapter for several callback kinds; [kind] selects what [target] holds and how it is called.
@Suppress("UNCHECKED_CAST")
class DispatchAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : g_2<Any, Any>,
    KeyEventListener,
    c_2<Any, Any, Any>,
    p_2 {

    /**
     * If ownerListener is null, the event is dropped.
     */
    override fun onKeyEvent(event: KeyEvent?) {
        (target as KeyEventHost).ownerListener?.onKeyEvent(event)
    }


    /**
     * For every kind, the result is whatever the target function returns for value.
     */
    override fun apply(value: Any): Any {
        return when (kind) {
            10 -> (target as (Any) -> Any).invoke(value)
            11 -> (target as (Any) -> Any).invoke(value)
            12 -> (target as (Any) -> Any).invoke(value)
            13 -> (target as (Any) -> Any).invoke(value)
            else -> (target as (Any) -> Any).invoke(value)
        }
    }

    override fun o(direction: Int, view: View?): View? {
        return when (kind) {
            else -> {
                val layout = target as BrowseFrameLayout
                val focusFinder = FocusFinder.getInstance()
                // A null view throws NullPointerException.
                var parent = view!!.parent
                var result: View? = null

                // The search starts at the nearest ancestor and widens outward, stopping before
                // the layout itself. The first ancestor that yields a candidate wins.
                while (parent != layout) {
                    if (parent is ViewGroup) {
                        result = focusFinder.findNextFocus(parent, view, direction)
                        if (result != null) {
                            break
                        }
                    }
                    parent = parent.parent
                }

                // If no ancestor yields a candidate, the same view is returned, so focus stays
                // where it is.
                result ?: view
            }
        }
    }

    override fun apply(first: Any, second: Any): Any {
        return when (kind) {
            else -> {
                val cache = target as LiveChannelCache
                val channels = first as List<LiveChannel>
                val programs = second as List<Program>
                // If either list is empty, the channels are returned untouched, but the event
                // below still fires.
                if (programs.isNotEmpty() && channels.isNotEmpty()) {
                    // When two programs share an assetId, the later one wins. A channel whose uuid
                    // equals a program's assetId gets that program's title and finish.
                    val programsByAssetId = programs.associateBy { it.assetId }
                    for (channel in channels) {
                        val program = programsByAssetId[channel.uuid]
                        if (program != null) {
                            channel.currentProgram = program.title
                            channel.currentProgramFinish = program.finish
                        }
                    }
                }
                // The event is sent whether or not anything matched. If epgTrace() returns null,
                // nothing is sent.
                cache.eventBus.epgTrace()?.onEvent(ChannelCurrentProgramRequestEnd.INSTANCE)
                // The same list instance is returned, with its channels changed in place.
                channels
            }
        }
    }
}
