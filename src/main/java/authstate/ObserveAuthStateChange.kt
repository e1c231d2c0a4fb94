package authstate

import app.subscription4.SessionDependencies
import com.ixdezo.tv.usecase.AuthEventHandler
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import com.ixdezo.tv.usecase.clearAndGetDecreaseSpeedMembers as clearDecreaseSpeedMembers
import com.ixdezo.tv.usecase.updateFirebaseUserProperties as updateUserProperties

/**
 * Started once from App.onCreate: every auth state change (login, logout, anonymous session)
 * updates the Firebase user properties and then refreshes the decrease-speed experiment members.
 * Both steps run in the app's coroutine scope, one after the other in call order.
 */
class ObserveAuthStateChange(private val dependencies: SessionDependencies) {
    private val order = Mutex()
    private var subscription: Disposable? = null

    operator fun invoke() {
        if (subscription != null) return
        val handler = AuthEventHandler(this, 2)
        subscription = dependencies.authStorage.observeAuth().subscribe { handler.invoke(it) }
    }

    fun updateFirebaseUserProperties(authState: Int) = runInOrder {
        updateUserProperties(authState, dependencies)
    }

    fun clearAndGetDecreaseSpeedMembers() = runInOrder {
        clearDecreaseSpeedMembers(dependencies)
    }

    // Started undispatched, so the lock is queued for at once and the steps keep the order of the calls.
    private fun runInOrder(step: suspend () -> Unit) {
        dependencies.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) {
            order.withLock { step() }
        }
    }
}
