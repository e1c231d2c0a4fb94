/*
 * Supplies Gson with the full generic type of a list of TVBanner items.
 */
package app.banner

import com.ixdezo.android.domain.model.banner.TVBanner
import com.google.gson.reflect.TypeToken

class TVBannerListType : TypeToken<List<TVBanner.TVBannerItem>>()
