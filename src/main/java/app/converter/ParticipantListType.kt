/*
 * Gson TypeToken carrying the full List<Participant> type for parsing at runtime.
 */
package app.converter

import com.ixdezo.android.domain.model.asset.event.Participant
import com.google.gson.reflect.TypeToken

class ParticipantListType : TypeToken<List<Participant>>()
