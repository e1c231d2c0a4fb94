package zk

import androidx.lifecycle.LiveData
import com.ixdezo.android.domain.model.menu.service.PurchaseResolverData.Suggestion

/**
 * The product suggestion kept in memory for the screen that offers it.
 */
interface SuggestionStore {

    fun getSuggestionLiveData(): LiveData<ConsumableEvent<Suggestion>>

    fun saveSuggestion(data: Suggestion)
}
