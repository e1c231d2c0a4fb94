package com.ixdezo.tv.ui.child_profile

import androidx.lifecycle.viewModelScope
import com.ixdezo.android.domain.model.login.User
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

/**
 * Steps of a profile switch: action type 0 prepares the switch on the IO dispatcher before
 * passing the user on, any other type logs the login and continues in the view model scope.
 */
class ProfileSwitchHandler(
    private val model: ChangeProfileViewModel, private val actionType: Int) : (User) -> Any {
  override fun invoke(user: User): Any {
    // The return type differs by branch: a Single of the same user for type 0, Unit otherwise, so
    // callers must know which type they built.
    return when (actionType) {
      0 -> {
        rxCompletable(Dispatchers.IO) { model.prepareProfileSwitch() }
          .andThen(Single.just(user))
      }
      else -> {
        // Tagging sets the tag for the next log call only.
        Timber.tag("CHILD_PROFILE")
        Timber.d("Logged in profile $user")
        model.viewModelScope.launch { model.toLandingPage() }
        Unit
      }
    }
  }
}
