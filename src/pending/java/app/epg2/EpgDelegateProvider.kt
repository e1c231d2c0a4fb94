/*
 * Creates, on each call, one of the programs fragment's adapter parts: kind 0 gives a
 * ProgramsAdapterDelegate and any other kind gives a ProgramsAdapter.
 */
package app.epg2

import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment
import navigation.EPGFragmentNavigationDelegate
import programsadapter.ProgramsAdapter
import programsdelegate.ProgramsAdapterDelegate

class EpgDelegateProvider(
    private val fragment: EPGProgramsFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> {
            // Accessing the lateinit property fails fast when the factory was not injected.
            fragment.adapterDelegateFactory
            // Fails with ClassCastException when the callback host is not an
            // EPGFragmentNavigationDelegate.
            ProgramsAdapterDelegate(fragment.getCallbackHost() as EPGFragmentNavigationDelegate, fragment)
            }
            else -> {
            val adapterFactory = fragment.adapterFactory
            ProgramsAdapter(
                fragment.channelLazy.value,
                adapterFactory.config
            )
            }
        }
    }
}
