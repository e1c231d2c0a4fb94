package epggrid

import com.selletix.presentation.tv.playback.api.model.epg.EpgGridActionEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Carries the EPG grid's actions to the live screen, which hands them on to its view model. */
class EpgGridActionObserver {
    private val eventsFlow = MutableSharedFlow<EpgGridActionEvent>(extraBufferCapacity = 16)

    val events: SharedFlow<EpgGridActionEvent> = eventsFlow.asSharedFlow()

    fun post(event: EpgGridActionEvent) {
        eventsFlow.tryEmit(event)
    }
}
