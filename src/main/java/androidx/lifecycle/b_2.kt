package androidx.lifecycle

import com.ixdezo.android.domain.model.login.UserProfile
import com.ixdezo.tv.usecase.AuthSuccessMenuItems
import com.ixdezo.tv.usecase.AuthSuccessProfileConfirmation
import io.reactivex.Single

class b_2(
    @JvmField val a: Any?,
    @JvmField val b: Any?,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: Any?
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun saveOrders(orders: List<*>): List<Int> = AuthSuccessMenuItems(this, orders as List<Int>)()

    suspend fun saveProfile(profile: UserProfile) = AuthSuccessProfileConfirmation(this, profile)()

    /** One value at once: the start the login screens' timed steps delay from. */
    fun u(): Single<Unit> = Single.just(Unit)
}
