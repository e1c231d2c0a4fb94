package app.events

import com.lordeLio.dto.assets.SportEventResponse

/**
 * Told of each sport event's details as the server sends them, before they are mapped for the
 * details screen (GetSportEventInfoUseCase calls it on every request).
 */
fun interface SportEventResponseListener {
    fun onSportEventResponse(response: SportEventResponse)
}
