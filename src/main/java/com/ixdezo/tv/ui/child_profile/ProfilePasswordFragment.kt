/*
 * Shows a password prompt for a profile and reports when the password is accepted. The profile id
 * comes from the arguments under PROFILE_ID_KEY. onAction either flags an empty entry locally or
 * passes the id and text to the view model's confirmPassword. A PasswordConfirmed event from the
 * view model makes the fragment publish a "password_confirmed" result with the same id and dismiss
 * itself. Failure events are shown through the base class.
 */
package com.ixdezo.tv.ui.child_profile

import android.os.Bundle
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.fragment.app.viewModels
import androidx.core.os.bundleOf
import com.kyivstar.tv.nonmarket.R
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogModel
import com.selletix.presentation.tv.core.api.domain.analytics.model.AnalyticDialogType
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.ixdezo.android.domain.exception.Failure
import extensions.observe
import app.dispatch9.ProfilePasswordBaseFragment as BasePasswordFragment
import app.subscription.payment.BaseSubscriptionViewModel
import app.dispatch9.PasswordFragmentAction

/**
 * Fragment for parental control confirmation through the password.
 */
class ProfilePasswordFragment : BasePasswordFragment<ProfilePasswordViewModel>() {
  /**
   * This is the only view model instance. createViewModel gives the same lazy value to the base
   * class, so the fragment and base class share its live data and loading state.
   */
  val viewModelLazy: Lazy<ProfilePasswordViewModel> = viewModels<ProfilePasswordViewModel>()
  override fun createViewModel(): BaseSubscriptionViewModel
    = viewModelLazy.value

  lateinit var profileId: String

  private val analyticDialogModel: AnalyticDialogModel =
    AnalyticDialogModel(
      AnalyticDialogType.GeneralDialog,
      ProfilePasswordFragment::class.simpleName,
    )

  override fun getAnalyticDialog(): AnalyticDialogModel = analyticDialogModel

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A missing argument or missing bundle leaves the id as an empty string, so the lateinit field
    // is always set once onCreate has run.
    profileId = arguments?.getString("PROFILE_ID_KEY", "") ?: ""
  }
  override fun getTitle(): String = getString(R.string.parental_controll_title_text)
  override fun getSubtitle(): String = getString(R.string.parental_controll_description_text)
  override fun resetFocus() {
    secondaryFocusRequester.requestFocus()
  }
  override fun onAction(localFocusManager: FocusManager) {
    // A blank entry, such as only spaces, never reaches the server; the error message is written
    // into the view model's title live data instead.
    if (enteredText.isBlank()) {
      localFocusManager.moveFocus(FocusDirection.Up)
      viewModelLazy.value.titleLiveData.value = getString(R.string.validator_error_empty)
    } else {
      viewModelLazy.value.confirmPassword(profileId, enteredText)
    }
  }

  override val backAction: () -> Unit
    get() = PasswordFragmentAction(this, 0)

  override val negativeAction: () -> Unit
    get() = PasswordFragmentAction(this, 1)

  override fun initLiveData() {
    // Registered observers deliver the view model's success and failure events to the two handlers
    // below.
    observe(viewModelLazy.value.subscriptionEvents, ::observerSubscriptionEvent)
    observe(viewModelLazy.value.failureEvent, ::handleFailure)
  }

  private fun observerSubscriptionEvent(event: SubscriptionEvent) {
    when (event) {
      is SubscriptionEvent.PasswordConfirmed ->
        {
          // The result bundle repeats the id under the same key used for the arguments, so the
          // receiver can tell which profile was unlocked.
          setPendingResult(
            key = "password_confirmed",
            result = bundleOf("PROFILE_ID_KEY" to profileId),
          )

          dismiss()
        }
      else -> Unit
    }
  }

  private fun handleFailure(failure: Failure) {
    showFailure(failure)
  }
}
