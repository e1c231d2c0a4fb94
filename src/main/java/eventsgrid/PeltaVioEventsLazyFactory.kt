package eventsgrid

import app.events.adapter.ColoredEventAdapter
import app.peltavio.navigation.PeltaVioEventClickHandler
import com.selletix.presentation.tv.playback.ui.live.peltavio.grid.events.PeltaVioEventsFragment
import app.events.adapter.PeltaVioPreviewAdapter
import headers.MatchCenterSyncStatusListener
import listeners.EventForwardListener

/**
 * The events screen's lazily built parts, one per kind: 1 the selection decoration (its row index
 * is the adapter's selected slot), 3 the pinned section titles, 4 the scroll listener that redraws
 * them, 5 the view model's creation extras (with its creation callback), 6 the events adapter.
 */
class PeltaVioEventsLazyFactory(private val fragment: PeltaVioEventsFragment, private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        1 -> ColoredEventAdapter { fragment.adapter.selectedIndex }
        3 -> MatchCenterSyncStatusListener { fragment.adapter }
        4 -> EventForwardListener()
        5 -> dagger.hilt.android.lifecycle.a_2.a(fragment.defaultViewModelCreationExtras, PeltaVioEventsViewModelCreation(fragment))
        else -> PeltaVioPreviewAdapter(PeltaVioEventClickHandler(fragment), fragment, fragment.eventModel.event)
    }
}
