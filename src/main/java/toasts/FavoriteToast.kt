package toasts

import android.content.res.Resources
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import events.ToastEvent

/**
 * The toast the details screens show once an asset was added to or removed from favorites, built
 * as their recommend toast is (a notification toast with the screen's tip text).
 */
fun createFavoriteToast(isAdded: Boolean, resources: Resources): ToastEvent =
    ToastEvent(
        ToastNavigationData(
            toastText = resources.getString(
                if (isAdded) R.string.asset_details_add_to_favorite_tips else R.string.asset_details_remove_favorite_tips
            ),
            toastType = ToastType.NotificationType
        )
    )
