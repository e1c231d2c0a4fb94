package app.image2

import auth.AuthInMemoryStorage
import profile.ProfileRepository
import com.ixdezo.android.domain.model.login.UserType
import com.lordeLio.network.handle_api.NetworkResult
import kotlin.coroutines.cancellation.CancellationException

class UserRoleChecker(
    private val profileRepository: ProfileRepository,
    private val authInMemoryStorage: AuthInMemoryStorage
) {

    /**
     * Counts as admin when there is no user or when isAdmin is null.
     */
    val isAdminUser: Boolean
        get() = profileRepository.getUser()?.let {
            it.isAdmin ?: true
        } ?: true

    fun isAuth(): Boolean = authInMemoryStorage.isAuth()

    /** The stored user, or null before anyone has signed in. */
    fun getUser() = profileRepository.getUser()

    val isKidsUser: Boolean
        get() = profileRepository.getUser()?.userType == UserType.KIDS

    /**
     * False when there is no user; a null isAdmin also gives false here.
     */
    val isAdultNonAdminUser: Boolean
        get() = profileRepository.getUser()?.let {
            it.isAdmin == false && profileRepository.getUser()?.userType == UserType.ADULT
        } ?: false

    /**
     * A guest, who is offered no promos and no payment: true while nobody is signed in.
     */
    fun isRestricted(): Boolean = !authInMemoryStorage.isAuth()

    /**
     * Places an order for a signed-in user: a guest gets an Exception result without ordering; the
     * order's outcome, or what it threw, comes back as a NetworkResult.
     */
    suspend fun <T : Any> checkUserTypeAndMakeOrder(
        makeOrder: suspend (productCode: String, profileId: String) -> T,
        productCode: String,
        profileId: String
    ): NetworkResult<T> {
        if (isRestricted()) return NetworkResult.Exception(IllegalStateException("no signed-in user"))
        return try {
            NetworkResult.Success(makeOrder(productCode, profileId))
        } catch (cause: CancellationException) {
            throw cause
        } catch (e: Exception) {
            NetworkResult.Exception(e)
        }
    }
}
