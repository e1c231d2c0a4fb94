/*
 * Handles a QR-login outcome chosen by type. With type 0 the value must be a `Throwable`, which is
 * mapped to a failure. A server error sets a retry action and marks the state as errored. Any
 * other failure, and any non-zero type, stops loading and offers a navigate-to-login event.
 */
package app.qrlogin

import app.failure.getFailure
import app.login2.NavigateToLoginEvent
import com.ixdezo.android.domain.exception.General
import com.ixdezo.tv.ui.auth.login.fragment.qr_code_login.QrCodeLoginViewModel
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.flow.update

class QrCodeLoginCallback(val viewModel: QrCodeLoginViewModel, val type: Int) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
      when(type){
          0-> {
              val failure = getFailure(value as Throwable)
              with(viewModel) {
                  if (failure is General.ServerError) {
                      // The retry action is replaced on each server error. Only the `isError` and
                      // `serverError` fields of the state change.
                      retryAction = QrCodeLoginRetryCallback(this, 3)
                      stateFlow.update {
                          it.copy(
                              isError = true,
                              serverError = failure
                          )
                      }
                  } else {
                      // Loading is cleared before the event is offered, which matches the
                      // non-zero-type branch.
                      loadingFlag.value = false
                      navigationChannel.safeOffer(NavigateToLoginEvent)
                  }
              }

          }
          else-> {
              with(viewModel) {
                  loadingFlag.value = false
                  navigationChannel.safeOffer(NavigateToLoginEvent)
              }
          }
      }
  }
}
