package splashbanner

import com.google.gson.reflect.TypeToken
import com.ixdezo.android.domain.model.banner.TVBanner

/**
 * Subclassing keeps the element type of the splash banner list stored as JSON available at
 * runtime for deserialization.
 */
class BannerListToken : TypeToken<List<TVBanner.TVBannerItem>>()
