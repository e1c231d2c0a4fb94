package leanback.subscription

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.PresenterSelector
import com.selletix.presentation.tv.packages.core.subscription.assetgroup.SubscriptionMoreContentFragment

class MoreContentAdapter(val fragment: SubscriptionMoreContentFragment, presenter: PresenterSelector) :
    ArrayObjectAdapter(presenter) {
    /**
     * Every item lookup, including those made while binding rows, notifies the fragment of the
     * position.
     */
    override fun get(i: Int): Any {
        // Reports the requested position to the fragment before returning the item
        fragment.visibleItemLiveData.postValue(i)
        return super.get(i)
    }
}
