/*
 * Shows a full-screen, transparent dialog whose Compose content invites an anonymous user to log
 * in or sign up. onCreate reads a LoginNavigatorType and an optional RestoreIntent from the
 * arguments, and both the button and the back key branch on that type. From a player type (Live,
 * VodPlayback), the button opens LoginDialog over the player. Any other type goes through
 * homeRouter and then closes. onViewCreated adds a back-stack entry on childFragmentManager, which
 * is also the manager returned by contentFragmentManager.
 */
package anonymouslogin

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import components.ActionButton
import typography.TextColors
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.dialog.DialogWrapper
import app.home.background.ContentMarker
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.navigation.main.home.HomeRouterContract
import com.selletix.presentation.tv.core.xml.transferred.navigation.restore.RestoreIntent
import javax.inject.Inject
import host.DialogListener
import tv.login.LoginDialog

class AnonymousLoginDialog :
    AnonymousLoginHiltDialog(),
    ContentMarker,
    DialogListener {
    /**
     * After onCreate this is never null. It becomes Undefined when the arguments are missing, lack
     * the key, or hold another Parcelable type.
     */
    private var navigatorType: LoginNavigatorType? = null

    /**
     * Stays null when absent. It is only passed on to homeRouter.showChooseAuthType in the
     * non-player branch of the button.
     */
    private var restoreIntent: RestoreIntent? = null

    /**
     * Built once per instance and tagged with the class's simple name. getAnalyticDialog returns
     * this same object on every call.
     */
    private val analyticModel =
        AnalyticDialogModel(
            AnalyticDialogType.GeneralDialog,
            AnonymousLoginDialog::class.simpleName,
        )

    override fun getAnalyticDialog() = analyticModel


    /**
     * Only the non-player branch of the button uses the router, so it must be injected before the
     * user can click.
     */
    @Inject
    internal lateinit var homeRouter: HomeRouterContract

    /**
     * logCreateDialog runs before the window is built. On the wrapper, requestWindowFeature must
     * come before any content is set, as Android requires. The transparent background and
     * MATCH_PARENT layout let the Compose content cover the whole screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        logCreateDialog()

        return DialogWrapper(this, requireBaseActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            window?.attributes?.windowAnimations = R.style.NoDialogAnimation
        }
    }

    /**
     * Returns true only for the two player types. Home closes the dialog but returns false.
     * Undefined, or any other type, returns false and leaves the dialog open.
     */
    override fun handleBackPressed(): Boolean {
        return when (navigatorType) {
            LoginNavigatorType.Home -> {
                close()
                false
            }

            LoginNavigatorType.VodPlayback -> {
                setPendingResult("anonymous_login_cancelled", Bundle())
                close()
                true
            }

            LoginNavigatorType.Live -> {
                // Live also pops the back stack of the manager that holds this dialog's parent
                // fragment, and does so before the cancel result is set and the dialog closes.
                requireParentFragment().parentFragmentManager.popBackStack()
                setPendingResult("anonymous_login_cancelled", Bundle())
                close()
                true
            }

            else -> {
                false
            }
        }
    }

    /**
     * The layout and inflater are ignored. The content is nested as DialogBackground, then
     * InternetScope, then AnonymousLoginContent.
     */
    override fun createContent(
        inflater: LayoutInflater,
        layout: FrameLayout,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                DialogBackground {
                    InternetScope {
                        AnonymousLoginContent()
                    }
                }
            }
        }
    }

    /**
     * The dialog's offer to sign in: from a player (Live, VodPlayback) its button shows the login flow's LoginDialog
     * over the player under "LOGIN_DIALOG", which the player's successful login closes together with this dialog;
     * otherwise it opens the home's choice of login type, then the dialog closes.
     */
    @Composable
    private fun AnonymousLoginContent() {
        // Centres the title and button horizontally, with a 24dp gap between them.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            Text(text = stringResource(R.string.anonymous_sign_up), style = TextColors.titleStyle())
            ActionButton(text = stringResource(R.string.auth_login_or_signup), onClick = {
                when (navigatorType) {
                    // The !! cannot fail, since this branch matches only non-null values. showNow
                    // commits synchronously on parentFragmentManager, and this dialog itself is
                    // not closed here.
                    LoginNavigatorType.Live, LoginNavigatorType.VodPlayback ->
                        LoginDialog().apply { loginNavigatorType = navigatorType!! }.showNow(parentFragmentManager, "LOGIN_DIALOG")
                    else -> {
                        // The Undefined fallback covers a null type, for example a click before
                        // onCreate has run. Here the dialog closes right after the router call.
                        homeRouter.showChooseAuthType(navigatorType ?: LoginNavigatorType.Undefined, restoreIntent)
                        close()
                    }
                }
            })
        }
    }

    /**
     * Returns the same manager that onViewCreated commits the back-stack entry to.
     */
    override fun contentFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        navigatorType =
            arguments?.let {
                // On API 34 and later, the typed getParcelable is used. On older versions, the
                // untyped read is cast with as?, so a value of another type becomes null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelable(
                        "ket_navigation_type",
                        LoginNavigatorType::class.java,
                    )
                } else {
                    it.getParcelable<Parcelable>("ket_navigation_type") as? LoginNavigatorType
                }
            } ?: LoginNavigatorType.Undefined
        restoreIntent =
            arguments?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    it.getParcelable(
                        "key_navigation_restore_intent",
                        RestoreIntent::class.java,
                    )
                } else {
                    it.getParcelable<Parcelable>("key_navigation_restore_intent") as? RestoreIntent
                }
            }
    }

    /**
     * Every close path in this dialog ends in dismiss().
     */
    override fun close() = dismiss()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Registers an empty back-stack entry under the anonymous auth tag.
        childFragmentManager.commit {
            setReorderingAllowed(true)
            // Named so the entry can later be found or popped by this tag.
            addToBackStack("ANONYMOUS_AUTH_FRAGMENT")
        }
    }
}
