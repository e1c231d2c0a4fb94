/*
 * Gson TypeToken preserving the List<Season> type for parsing at runtime.
 */
package app.converter

import com.ixdezo.android.domain.model.asset.series.Season
import com.google.gson.reflect.TypeToken

class SeasonListType : TypeToken<List<Season>>()
