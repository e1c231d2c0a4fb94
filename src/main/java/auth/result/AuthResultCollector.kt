/*
 * Collects ResultState values and shows a thank or error toast for each ThankState or ErrorState.
 * The toast goes through the navigator that the holder resolves for its current login type.
 */
package auth.result

import com.selletix.presentation.tv.core.api.domain.models.toast.ToastNavigationData
import com.selletix.presentation.tv.core.api.domain.models.toast.ToastType
import com.ixdezo.tv.navigation.auth.AuthNavigationHolder
import events.ToastEvent
import kotlinx.coroutines.flow.FlowCollector
import app.login2.ErrorState
import app.login2.ResultState
import app.login2.ThankState

class AuthResultCollector(
    private val authNavigationHolder: AuthNavigationHolder
) : FlowCollector<ResultState> {

    /**
     * The navigator is resolved afresh for every value, so a change of currentLoginType between
     * emissions sends later toasts through a different navigator. When resolveNavigator returns
     * null, the safe call drops the toast with no error.
     */
    override suspend fun emit(value: ResultState) {
        when (value) {
            ThankState -> {
                authNavigationHolder.resolveNavigator(authNavigationHolder.currentLoginType)?.showToast(
                    ToastEvent(
                        ToastNavigationData(
                            toastType = ToastType.ThankType
                        )
                    )
                )
            }

            ErrorState -> {
                authNavigationHolder.resolveNavigator(authNavigationHolder.currentLoginType)?.showToast(
                    ToastEvent(
                        ToastNavigationData(
                            toastType = ToastType.ErrorType
                        )
                    )
                )
            }
        }
    }

}
