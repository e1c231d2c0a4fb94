package app.state5

import com.ixdezo.android.domain.model.login.UserType

// Kind 0 handles a new user type, any other kind handles an error.
class UserTypeObserver(
    val owner: BaseViewModel,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The auth event tells the user changed; the type is the stored user's.
                val userType = owner.userTypeProvider.getUser()?.userType
                if(owner.userType == null){
                    owner.userType = userType
                } else if(owner.userType != userType){
                    owner.userType = userType
                    (owner.delegate as ResultHandler?)?.handle(userType!!)
                }
            }
            else -> {
                // Errors are routed through the owner's mapping to a user-facing failure.
                owner.handleError(p1 as Throwable)
            }
        }
    }
}
