/*
 * Checks a profile password by asking the user repository to switch to that profile, and tells the
 * fragment through subscriptionEvents when this succeeds. Requests run in viewModelScope, with the
 * inherited loading flag raised while they are in progress.
 */
package com.ixdezo.tv.ui.child_profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import auth.AuthInMemoryStorage
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.selletix.presentation.tv.core.xml.transferred.ui.profile.event.SubscriptionEvent
import com.brimetec.data.local.ProfileManager
import app.connection.ConnectionMonitor
import contentarea.ContentAreaRepository
import app.content.flow.ContentAreaFlowFactory
import account.UserRepository
import javax.inject.Inject
import resources.ResourceProvider
import app.subscription.payment.BaseSubscriptionViewModel
import app.image2.Placeholder
import app.image2.UserRoleChecker
import app.dispatch9.PasswordViewModelAction

class ProfilePasswordViewModel @Inject constructor(
  val dataProvider: UserRepository,
  val resourcesProvider: ResourceProvider,
  val contentAreaTvRepository: ContentAreaRepository,
  val profileManager: ProfileManager,
  connectionManager: ConnectionMonitor,
  userTypeProvider: UserRoleChecker,
  authInMemoryStorage: AuthInMemoryStorage,
  userTypeResourcesProvider: Placeholder,
  contentAreaFlowFactory: ContentAreaFlowFactory,
  menuNavigationController: MenuNavigationController,
) : BaseSubscriptionViewModel(
  connectionManager,
  userTypeProvider,
  authInMemoryStorage,
  userTypeResourcesProvider,
  contentAreaFlowFactory,
  menuNavigationController,
) {
  /**
   * ProfilePasswordFragment observes this in initLiveData and reacts only to PasswordConfirmed.
   */
  val subscriptionEvents = MutableLiveData<SubscriptionEvent>()

  fun confirmPassword(profileId: String, password: String) {
    runRequest {
      // Suspends until the Rx switch call finishes. An error from that call is thrown here, so the
      // success event below is skipped and the catch in runRequest handles it.
      dataProvider.switchProfile(profileId, password).await()
      // postValue delivers on the main thread; the fragment then returns the id and closes.
      subscriptionEvents.postValue(SubscriptionEvent.PasswordConfirmed(profileId))
    }
  }

  /** Runs [request] in the view model's scope with the loader shown; a refusal shows the incorrect-password message. */
  private fun runRequest(request: suspend () -> Unit) {
    viewModelScope.launch {
      // The finally block lowers the flag on success, on error and on cancellation, so the loader
      // cannot stay visible after the request ends.
      isLoading.value = true
      try {
        request()
      } catch (e: Throwable) {
        PasswordViewModelAction(this@ProfilePasswordViewModel, 0).invoke(e)
      } finally {
        isLoading.value = false
      }
    }
  }
}
