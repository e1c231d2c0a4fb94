package app.converter

import com.ixdezo.android.domain.model.asset.series.Season
import jsontype.TypeToken

/**
 * Subclassing keeps List<Season> available at runtime for deserialization.
 */
class SeasonListType : TypeToken<List<Season>>()
