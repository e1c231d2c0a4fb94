package holders

import app.events.SportEventResponseListener
import com.lordeLio.dto.assets.SportEventResponse

class CompositeUseCase(vararg val parts: Any?) : SportEventResponseListener {

    // The asset purchase use case (the component's kind 9) is handed to the sport event details as
    // their response listener; it holds its parts and takes no action on a response.
    override fun onSportEventResponse(response: SportEventResponse) = Unit
}
