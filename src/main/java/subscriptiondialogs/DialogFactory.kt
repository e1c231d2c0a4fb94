package subscriptiondialogs

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment

/**
 * Builds the screen a playback navigator opens for a subscription callback.
 */
class DialogFactory {
    fun createDialog(subscriptionCallbackType: SubscriptionCallbackType): Fragment =
        SubscriptionCallbackFragment().apply {
            arguments = bundleOf("arg_callback_type" to subscriptionCallbackType)
        }
}
