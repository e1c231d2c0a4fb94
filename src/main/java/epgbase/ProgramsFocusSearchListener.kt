package epgbase

import android.view.View
import app.formatting.findChannelsFragment
import app.formatting.findDaysFragment
import app.state4.SimpleHolder
import app.state5.EmptyHolder
import app.state5.HolderFactory
import app.state5.ViewHolderWrapper
import com.selletix.presentation.tv.playback.ui.live.epg.adapter.adapters.BackgroundSelectedState
import com.selletix.presentation.tv.playback.ui.live.epg.grid.programs.EPGProgramsFragment

/**
 * Where focus goes when it leaves the programs list: left back to the channel row it came from
 * (the programs keep their last-focus look), right to the days list while it is shown; in the other
 * directions it stays in the list.
 */
class ProgramsFocusSearchListener(private val fragment: EPGProgramsFragment) : HolderFactory {

    override fun create(direction: Int, view: View): SimpleHolder {
        return when (direction) {
            View.FOCUS_LEFT -> {
                fragment.clearFocusBackgrounds()
                fragment.programsAdapter.applyBackgroundState(BackgroundSelectedState.LastFocusState)
                val channels = fragment.getCallbackHost()?.findChannelsFragment() ?: return EmptyHolder.EMPTY
                channels.resetSelector()
                val channelView = channels.channelsAdapter.focusedView ?: return EmptyHolder.EMPTY
                ViewHolderWrapper(channelView)
            }
            View.FOCUS_RIGHT -> {
                val days = fragment.getCallbackHost()?.findDaysFragment()?.layout?.programsDaysRecycler
                if (days != null && days.visibility == View.VISIBLE) ViewHolderWrapper(days) else ViewHolderWrapper(view)
            }
            else -> ViewHolderWrapper(view)
        }
    }
}
