/*
 * Builds fragments whose arguments are packed into a Bundle under fixed string keys that the
 * target fragments read back. The instance method turns grid asset-detail data into either a
 * sport-event or a general asset-detail fragment. The companion methods are static for Java
 * callers and build the show-more and choose-auth-type fragments. Each call creates a new fragment
 * and sets its arguments before returning it.
 */
package app.fragments

import android.os.Bundle
import com.selletix.presentation.tv.core.xml.transferred.analytics.listener.NavigationTypeLocation
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.ui.main.navigation.models.GridAssetDetailNavigationData
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import com.ixdezo.tv.ui.details.assetDetails.AssetDetailsGridFragment
import com.ixdezo.tv.ui.details.sportEventDetails.SportEventDetailsGridFragment
import com.ixdezo.tv.ui.main.grid.ui.AbstractHomeGridFragment
import com.ixdezo.tv.ui.main.showmore.ShowMoreAssetsFragment
import fragments.FragmentProvider

class FragmentFactory : FragmentProvider {

    fun createAssetDetailsFragment(assetDetailData: GridAssetDetailNavigationData): AbstractHomeGridFragment<*> {
        val args = Bundle()
        args.putString("vod_id", assetDetailData.id.value)
        val type = assetDetailData.type
        args.putString("type", type)
        args.putString(
            "contentGroupProvider",
            assetDetailData.contentGroupProvider
        )
        // episode_number is written only when present, so for data without an episode a reader
        // finds the key missing rather than a zero.
        assetDetailData.episodeNumber?.let {
            args.putInt("episode_number", it)
        }
        // The match is exact and case-sensitive: "SPORT_EVENT" gives
        // SportEventDetailsGridFragment, while "sport_event", any other value or a null type gives
        // AssetDetailsGridFragment.
        return when (type) {
            "SPORT_EVENT" -> SportEventDetailsGridFragment().apply { arguments = args }
            else -> AssetDetailsGridFragment().apply { arguments = args }
        }
    }

    companion object {
        @JvmStatic
        fun createShowMoreFragment(
            contentGroupId: String,
            contentGroupName: String?,
            COLUMN_GROUP_FRAGMENT_SIZE: Int,
            showFilters: Boolean,
            contentGroupType: String,
            navigationTypeLocation: NavigationTypeLocation
        ): ShowMoreAssetsFragment {
            val args = Bundle()
            args.putString("cg_id", contentGroupId)
            args.putString("content_group_type", contentGroupType)
            args.putString("cg_name", contentGroupName)
            args.putInt("COLUMN_GROUP_FRAGMENT_SIZE", COLUMN_GROUP_FRAGMENT_SIZE)
            args.putBoolean("SHOW_BUTTONS_FILTERS", showFilters)
            // The location is stored as its toString() text, so a reader has to map that string
            // back.
            args.putString("navigation_type_location_analytics", navigationTypeLocation.toString())
            return ShowMoreAssetsFragment().apply { arguments = args }
        }

        @JvmStatic
        fun createChooseAuthTypeFragment(navigatorType: LoginNavigatorType): ChooseAuthTypeFragment {
            return ChooseAuthTypeFragment().apply {
                arguments = Bundle().apply {
                    // The navigator type goes in as a Parcelable, so it is kept with the fragment
                    // arguments when the fragment is recreated.
                    putParcelable("NAVIGATOR_TYPE", navigatorType)
                }
            }
        }
    }
}
