/*
 * Defines the fixed set of event kinds, each a parcelable singleton that carries a string resource
 * for its label and a drawable resource for its badge shape.
 */
package oneplusone.ui.tv.galrevia.recycler.preview.event

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.kyivstar.tv.nonmarket.R
import kotlinx.parcelize.Parcelize

/**
 * Being sealed, a when over event types can cover Live, Record, ComingSoon and Unknown without an
 * else branch.
 */
sealed class EventType(
    @StringRes val labelRes: Int,
    @DrawableRes val iconRes: Int,
) : Parcelable {
    @Parcelize
    data object Live : EventType(R.string.live, R.drawable.shape_event_type_live)

    @Parcelize
    data object Record : EventType(R.string.catch_up, R.drawable.shape_event_type_record)

    @Parcelize
    data object ComingSoon : EventType(R.string.soon, R.drawable.shape_event_type_coming_soon)

    // No label and no icon.
    @Parcelize
    data object Unknown : EventType(0, 0)
}
