/*
 * Hosts the login flow as a full-screen dialog whose steps are child fragments placed in the login
 * container. The public loginNavigatorType must be set to Live or VodPlayback before the view is
 * created, because it picks which injected playback navigator drives the flow. onViewCreated
 * registers this dialog as that navigator's host and opens ChooseAuthTypeFragment, and
 * onDestroyView clears that registration. Navigation requests arrive through showBottomSheet,
 * close and registerCallback, while several callbacks such as navigateTo and showDialog are left
 * empty.
 */
package tv.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import app.dialog.BaseLifecycleLoggingFragment
import app.login.LoginNavigator
import app.navigation2.BaseNavigator.Companion.addChildFragment
import app.navigation2.BaseNavigator
import com.google.android.gms.internal.measurement.x4_2
import com.kyivstar.tv.nonmarket.R
import com.kyivstar.tv.nonmarket.databinding.DialogLoginBinding
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.xml.transferred.navigation.NavigationActionType
import com.selletix.presentation.tv.core.xml.transferred.navigation.login.LoginNavigatorType
import com.selletix.presentation.tv.core.xml.transferred.ui.result.ActivityResultContractsType
import com.ixdezo.tv.navigation.main.login.UnsupportedTransaction
import com.ixdezo.tv.navigation.playback.LivePlaybackNavigator
import com.ixdezo.tv.navigation.playback.VodPlaybackNavigator
import com.ixdezo.tv.ui.auth.login.dialog.retry.AuthRetryErrorRightSideDialog
import com.ixdezo.tv.ui.auth.login.fragment.choose_auth_type.ChooseAuthTypeFragment
import host.DialogListener
import dispatch.AlternateUriSource
import dispatch.BaseViewModel
import dispatch.DefaultUriSource
import dispatch.NavigationCallbacks
import events.ToastEvent
import androidx.fragment.app.Fragment as ContentAreaClickHandler
import javax.inject.Inject
import dialogresult.DialogResultListener as DialogOptions
import tips.TipsDataHolder

class LoginDialog : BaseLoginDialog(), NavigationCallbacks, DialogListener {
    @Inject
    lateinit var liveNavigator: LivePlaybackNavigator

    @Inject
    lateinit var vodNavigator: VodPlaybackNavigator

    @Inject
    lateinit var tipsDataHolder: TipsDataHolder

    /**
     * Built once per dialog and handed out by getAnalyticDialog; its name comes from the class's
     * simple name.
     */
    private val analyticDialogModel = AnalyticDialogModel(
        analyticDialogType = AnalyticDialogType.GeneralDialog,
        dialogName = LoginDialog::class.simpleName
    )

    /**
     * Read by getNavigator and forwarded to ChooseAuthTypeFragment as its NAVIGATOR_TYPE argument.
     * Undefined is the starting value and must be replaced before the view is created.
     */
    var loginNavigatorType: LoginNavigatorType = LoginNavigatorType.Undefined

    override fun openCategory(category: BaseLifecycleLoggingFragment?, tag: String) {}

    /**
     * Inflated with attachToRoot false, so the container only supplies layout params and the root
     * is returned unattached.
     */
    override fun createContent(inflater: LayoutInflater, container: FrameLayout): View {
        val binding = DialogLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The flow's steps live in this dialog's own child fragment manager rather than the
     * activity's.
     */
    override fun contentFragmentManager(): FragmentManager {
        return childFragmentManager
    }

    override fun getAnalyticDialog(): AnalyticDialogModel {
        return analyticDialogModel
    }

    override fun showDialog(newDialog: AbstractAnalyticsFullScreenDialog?, tag: String, options: DialogOptions?) {}

    /**
     * Live maps to liveNavigator and VodPlayback to vodNavigator. Undefined or any other value
     * throws IllegalArgumentException, so every caller needs the type set first.
     */
    private fun getNavigator(): LoginNavigator {
        return when (loginNavigatorType) {
            LoginNavigatorType.Live -> {
                liveNavigator
            }

            LoginNavigatorType.VodPlayback -> {
                vodNavigator
            }

            else -> throw IllegalArgumentException("You are trying use LoginDialog with wrong LoginNavigatorType, type: $loginNavigatorType")
        }
    }

    override fun onDestroyView() {
        // The Undefined check stops getNavigator from throwing. The identity check clears the host
        // only while this dialog is still the registered one, so another dialog's registration is
        // left alone.
        if (loginNavigatorType != LoginNavigatorType.Undefined && getNavigator().navigator == this) {
            getNavigator().navigator = null
        }

        super.onDestroyView()
    }

    override fun close() {
        dismiss()
    }

    override fun finishFlow() {}

    /**
     * typeTransaction decides how clickHandler enters loginContainer: DefaultUriSource goes
     * through addChildFragment, AlternateUriSource through replaceChildFragment, and BaseViewModel
     * removes the OTP fragments. Any other type throws UnsupportedTransaction.
     */
    override fun showBottomSheet(clickHandler: ContentAreaClickHandler, tag: String, typeTransaction: x4_2) {
        when (typeTransaction) {
            is DefaultUriSource -> addChildFragment(getNavigator(),
                clickHandler,
                tag,
                childFragmentManager,
                R.id.loginContainer
            )

            is AlternateUriSource -> getNavigator().replaceChildFragment(
                clickHandler,
                tag,
                childFragmentManager,
                R.id.loginContainer
            )

            // Drops the OTP step from the back stack if it is shown
            is BaseViewModel -> {
                getNavigator().removeAllOtpFragment(childFragmentManager)
            }

            else -> throw UnsupportedTransaction()
        }
    }

    override fun showRetryDialog(error: AuthRetryErrorRightSideDialog?) {}

    override fun launchForResult(toastEvent: ToastEvent?, contractType: ActivityResultContractsType) {}

    override fun navigateTo(actionType: NavigationActionType) {}

    override fun registerCallback(toastEvent: ToastEvent) {
        // The toast data is stored in tipsDataHolder before showToastDialog is called. The cast
        // requires the event's data to be a ToastNavigationData.
        tipsDataHolder.toastNavigationData = toastEvent.data as ToastNavigationData
        BaseNavigator.showToastDialog(childFragmentManager, R.id.mainTipsContainer)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super, so the view and its loginContainer exist before the first child
        // fragment is added.
        getNavigator().run {
            // Registers this dialog as the navigator's host; onDestroyView undoes this.
            navigator = this@LoginDialog
            childFragmentManager.beginTransaction().run {
                val fragment = ChooseAuthTypeFragment().apply {
                    arguments = Bundle().apply {
                        putParcelable("NAVIGATOR_TYPE", loginNavigatorType)
                    }
                }

                // The first step is added to the back stack under its logTag, so a back press can
                // pop it within the child fragment manager.
                setReorderingAllowed(true)
                add(R.id.loginContainer, fragment, fragment.logTag)
                addToBackStack(fragment.logTag)
                commit()
            }
        }
    }
}
