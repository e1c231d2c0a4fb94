package profile

import app.user.UserSessionStore
import com.brimetec.data.network.wildfire.WFSession
import com.ixdezo.android.domain.model.login.User
import com.lordeLio.dto.profile.Profile
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lordeLio.dto.purchase.OrderResponse
import io.reactivex.Completable
import io.reactivex.Single

/**
 * The application component's profile repository (provider 92): the user comes from the session's
 * user store (the one login fills), the subscriber's profile from the server through the session.
 */
class SessionProfileRepository(
    private val userStore: UserSessionStore,
    /** The session the profile requests go through; the startup use case asks it for the user profile too. */
    val api: WFSession,
) : ProfileRepository {

    override fun getUser(): User? = userStore.getUser()

    override fun currentUser(): User? = userStore.currentUser()

    /** The subscriber's own profile ("subscribers/me"); an expired session is reported as the session does. */
    override fun getProfile(): Single<Profile> = api.subscriberSelf()

    /** The subscriber's purchased orders as last loaded; null until the first load finishes. */
    private val purchases = MutableLiveData<List<OrderResponse>>()

    fun purchasesLiveData(): LiveData<List<OrderResponse>> = purchases

    /** Loads the purchased orders through the session and keeps them in [purchasesLiveData]. */
    fun loadPurchases(): Completable =
        api.getPurchasedOrders().doOnSuccess { purchases.postValue(it) }.ignoreElement()
}
