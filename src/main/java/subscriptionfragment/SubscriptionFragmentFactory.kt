package subscriptionfragment

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.ixdezo.android.domain.model.billing.SubscriptionCallbackType
import com.ixdezo.tv.base.fragment.callback_fragment.SubscriptionCallbackFragment

/**
 * Builds the screen the home navigation opens for a subscription callback.
 */
class SubscriptionFragmentFactory {
    fun createFragment(subscriptionCallbackType: SubscriptionCallbackType): Fragment =
        SubscriptionCallbackFragment().apply {
            arguments = bundleOf("arg_callback_type" to subscriptionCallbackType)
        }
}
