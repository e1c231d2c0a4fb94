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
                val userType = owner.userTypeProvider.getUser()?.userType
                if(owner.userType == null){
                    owner.userType = userType
                } else if(userType != null && owner.userType != userType){
                    // No current user (e.g. after logout) keeps the last type, so the next user's
                    // type is still compared against it.
                    owner.userType = userType
                    (owner.delegate as ResultHandler?)?.handle(userType)
                }
            }
            else -> {
                // Errors are routed through the owner's mapping to a user-facing failure.
                owner.handleError(p1 as Throwable)
            }
        }
    }
}
