/*
 * Base for full-screen Compose dialogs that take a password or PIN, with shared focus requesters,
 * typed text and error display. createContent hosts a ComposeView whose content is
 * PasswordScreenLambda bound to this fragment. Subclasses supply the title, subtitle, back and
 * negative actions, a view model and onAction, and onViewCreated calls their initLiveData after
 * the superclass setup. errorHandler and flavorProvider are lateinit, so they must be assigned
 * before onStart or showFailure runs.
 */
package purchase.screen

import androidx.compose.ui.focus.FocusManager as i_2
import androidx.compose.ui.focus.FocusRequester
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import app.errors.ErrorToastPresenter
import app.subscription.payment.BaseSubscriptionViewModel
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.base.dialog.AbstractAnalyticsFullScreenDialog
import com.ixdezo.android.domain.exception.Failure
import flavor.FlavorProvider

abstract class BaseComposeDialogFragment<VM : BaseSubscriptionViewModel> : AbstractAnalyticsFullScreenDialog() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, which also
     * applies inside showFailure.
     */
    lateinit var errorHandler: ErrorToastPresenter

    lateinit var flavorProvider: FlavorProvider

    /**
     * Starts empty; DialogCallback with a nonzero refId overwrites it with the string it receives.
     */
    var enteredText: String = ""

    val focusRequester: FocusRequester = FocusRequester()
    val secondaryFocusRequester: FocusRequester = FocusRequester()
    // The focus requesters of the screen's next and forgot-password buttons (the password screen reads two).
    val pendingItems: ArrayList<Any?> = arrayListOf(FocusRequester(), FocusRequester())
    val cancellable: Boolean = true
    /**
     * Returned by getMaxPinLength; subclasses change the limit by overriding the getter.
     */
    val defaultMaxPinLength: Int = 7
    /**
     * Returned by getInitialIndex unless a subclass overrides it.
     */
    val defaultIndex: Int = -1
    /**
     * No-op default that getResultCallback hands out.
     */
    val resultCallbacks: (Any?) -> Unit = {}

    abstract fun getTitle(): String?

    abstract fun getSubtitle(): String?

    @Composable
    open fun getPasswordHint(): String {
        return stringResource(R.string.put_password_hint)
    }

    open fun getMaxPinLength(): Int {
        return defaultMaxPinLength
    }

    open fun getInitialIndex(): Int {
        return defaultIndex
    }

    open fun isCancellable(): Boolean {
        return cancellable
    }

    open fun getResultCallback(): Function1<Any?, Unit> {
        return resultCallbacks
    }

    @Composable
    open fun getEnterButtonText(): String {
        return stringResource(R.string.purchase_password_btn_enter)
    }

    abstract val negativeAction: Function0<Unit>?

    abstract val backAction: Function0<Unit>

    abstract fun createViewModel(): BaseSubscriptionViewModel?

    abstract fun onAction(action: i_2)

    open fun resetFocus() {
        // requestFocus throws if this requester is not yet attached to a composable, so call this
        // only after the content is composed.
        focusRequester.requestFocus()
    }

    fun showFailure(failure: Failure) {
        // requireContext throws when the fragment is detached, so failures can be shown only while
        // it is attached.
        errorHandler.showError(requireContext(), failure)
    }

    override fun createContent(
        inflater: LayoutInflater,
        container: FrameLayout
    ): View {
        val composeView: ComposeView = ComposeView(requireContext())
        // The lambda gets this fragment and 0, and the content block calls it with the current
        // composer.
        val content = PasswordScreenLambda(this, 0)
        composeView.setContent { content.invoke(currentComposer, 0) }
        return composeView
    }

    override fun handleBackPressed(): Boolean {
        // When the dialog is hidden, returning false lets the back press fall through; otherwise
        // backAction handles it and the press is consumed.
        if (!isDialogShowing()) {
            return false
        }
        backAction.invoke()
        return true
    }

    override fun onStart() {
        // Fails fast if the flavor provider was never set.
        flavorProvider
        super.onStart()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initLiveData()
        // Reading the property again throws if it was not set before the view was created.
        flavorProvider
    }

    abstract fun initLiveData()
}
