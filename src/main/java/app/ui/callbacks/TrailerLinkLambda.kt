/*
 * A string callback that hands every value it receives to the fragment's playTrailer method.
 */
package app.ui.callbacks

import com.ixdezo.tv.ui.details.assetDetails.more_info.AssetMoreInfoFragment

class TrailerLinkLambda(
    val fragment: AssetMoreInfoFragment,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(
        p1: String
    ) {
        fragment.playTrailer(p1)
    }
}
