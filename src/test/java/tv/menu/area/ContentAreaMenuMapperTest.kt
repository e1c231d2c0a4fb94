/*
 * Builds ContentAreaMenuMapper from hand-written fakes and maps one synthetic profile area twice,
 * once signed out and once signed in. The session store fake returns the same user every time and
 * ignores writes. The auth fake reads a local flag on each call, so the test can switch the
 * signed-in state without rebuilding the mapper. ResourceProvider wraps the Robolectric
 * application.
 */
package tv.menu.area

import androidx.lifecycle.MutableLiveData
import app.menu.state.MenuPreviewState
import app.user.UserSessionStore
import auth.AuthInMemoryStorage
import com.ixdezo.android.domain.model.content.ContentArea
import com.ixdezo.android.domain.model.content.LandingPageStatus
import com.ixdezo.android.domain.model.login.User
import io.reactivex.Flowable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resources.ResourceProvider
import tv.oneplusone.ui.menu.ui.model.MenuItemPreview
import tv.oneplusone.ui.menu.ui.model.ProfileMenuItemType

/** The side menu's profile entry: a log-in entry while signed out, the user's own once signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class) // App is not in the build yet
class ContentAreaMenuMapperTest {

    @Test
    fun profileAreaIsTheLogInEntryUntilSignedIn() {
        // The isAuth override below captures this flag. Flipping it before the second buildItems
        // call changes the result, so the mapper asks isAuth on each build rather than once when
        // it is constructed.
        var signedIn = false
        val user = User(sessionId = "s", id = "p1", isOtpAuth = false, avatar = "https://example.org/a.jpg", firstName = "Olena", isUserBlocked = false, verifiedAge = null)
        val mapper = ContentAreaMenuMapper(
            object : UserSessionStore {
                override fun getUserState() = MutableLiveData(user)
                override fun getUser() = user
                override fun setUser(user: User?) = Unit
                override fun setUsers(list: List<User>?) = Unit
            },
            ResourceProvider(RuntimeEnvironment.getApplication()),
            object : AuthInMemoryStorage {
                override fun isAuth() = signedIn
                override fun observeAuth() = Flowable.empty<auth.state.AuthStateEvent>()
            },
            MenuPreviewState(),
        )
        val profile = ContentArea("u-profile", "profile", "Profile", 0, type = ContentArea.Type.SYNTHETIC,
            pinProtected = false, pinValidated = false, landingPage = LandingPageStatus.NON_LANDING)

        // Signed out, the single item is the anonymous entry. Its header is "Log in" and its label
        // becomes PROFILE_ANONYMOUS, yet its id is still the area's uuid, "u-profile".
        val signedOut = mapper.buildItems(profile, false).single() as MenuItemPreview.AnonymousProfilePreview
        assertEquals(listOf("Log in", "PROFILE_ANONYMOUS", "u-profile"), listOf(signedOut.headerName, signedOut.contentArea.label, signedOut.id))
        assertEquals(ProfileMenuItemType.ANONYMOUS, signedOut.itemType)

        signedIn = true
        // Signed in, the name and avatar come from the session store's user, while the label stays
        // the area's own "Profile".
        val own = mapper.buildItems(profile, false).single() as MenuItemPreview.UserProfilePreview
        assertEquals(listOf("Olena", "https://example.org/a.jpg", "Profile"), listOf(own.userName, own.userImage, own.contentArea.label))
        assertEquals(ProfileMenuItemType.PROFILE, own.itemType)
    }
}
