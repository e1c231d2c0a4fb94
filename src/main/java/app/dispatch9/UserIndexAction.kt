/*
 * Wraps a fixed User in a function object that ignores its argument and returns a Single emitting
 * that user.
 */
package app.dispatch9

import com.ixdezo.android.domain.model.login.User
import io.reactivex.Single as ResultSingle

/** Emits [user] whatever index it receives. */
class UserIndexAction(
    private val user: User,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        // Both branches are identical, so caseIndex never changes the result.
        return when (caseIndex) {
            0 -> {
                ResultSingle.just(user)
            }
            else -> {
                ResultSingle.just(user)
            }
        }
    }
}
