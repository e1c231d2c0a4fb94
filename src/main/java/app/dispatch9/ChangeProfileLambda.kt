/*
 * Wraps a view-model callback as a function object: invoke casts its argument according to
 * caseIndex and, in case 15, turns a User into a ChildData entry, using the model's resource
 * provider for the account label.
 */
package app.dispatch9

import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.xml.transferred.config.userProfileTypeConfiguration.styleConfiguration.model.ChildData
import com.ixdezo.android.domain.model.login.Gender
import com.ixdezo.android.domain.model.login.User
import com.ixdezo.tv.ui.child_profile.ChangeProfileViewModel

/** Callbacks of [ChangeProfileViewModel]; [caseIndex] selects which one runs. */
class ChangeProfileLambda(
    private val model: ChangeProfileViewModel,
    private val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Case 15 expects a User, and any other argument type fails the cast; every other
            // index throws NoWhenBranchMatchedException.
            15 -> {
                val user = p1 as User
                val resourceProvider = model.resourcesProvider
                ChildData(
                    user.avatar,
                    user.nickname.orEmpty(),
                    if (user.isAdmin == true) {
                        // Only isAdmin == true picks the household label; false and null both take
                        // the child label, and a null isAdmin is also passed on as false.
                        resourceProvider.getString(R.string.profile_household_account)
                    } else {
                        resourceProvider.getString(R.string.profile_child_account)
                    },
                    user.id,
                    user.userType,
                    user.isAdmin ?: false,
                    user.birthDate.orEmpty(),
                    user.fullName,
                    user.email,
                    user.gender ?: Gender.MALE,
                    user.hasPassword,
                    user.isOtpAuth,
                    false
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
