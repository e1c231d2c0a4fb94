/*
 * Gson TypeToken keeping the generic List<LocalizedSubtitle> type available at runtime.
 */
package app.converter

import com.ixdezo.android.domain.model.asset.subtitle.LocalizedSubtitle
import com.google.gson.reflect.TypeToken

class LocalizedSubtitleListType : TypeToken<List<LocalizedSubtitle>>()
