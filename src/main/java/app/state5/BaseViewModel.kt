/*
 * Holds state shared by view models: a loading flag and a failure event as LiveData, a retry
 * action and an auth subscription. As a lifecycle observer, onStart subscribes to the auth stream
 * and passes its values and errors to UserTypeObserver, while onStop cancels that subscription.
 * Every error path goes through handleError, which maps the throwable with toFailure and posts the
 * result to failureEvent, and onCleared disposes all tracked subscriptions.
 */
package app.state5

import com.ixdezo.android.domain.model.login.UserType
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.MutableLiveData
import app.content.flow.ContentAreaFlowFactory
import app.dispatch.StringBuilderUtils
import app.image2.Placeholder
import app.image2.UserRoleChecker
import auth.AuthInMemoryStorage
import com.google.android.gms.internal.measurement.k4_2
import com.selletix.presentation.tv.core.xml.transferred.ui.main.home.menu.MenuNavigationController
import com.ixdezo.android.domain.exception.Failure
import com.ixdezo.android.domain.exception.General
import com.ixdezo.android.domain.exception.RemoteServerError
import gi0.r4_2
import app.network.isConnectivityError
import gn0.z_2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.internal.subscribers.LambdaSubscriber
import io.reactivex.internal.subscriptions.SubscriptionHelper
import java.net.SocketTimeoutException

abstract class BaseViewModel(
    val userTypeProvider: UserRoleChecker,
    val authInMemoryStorage: AuthInMemoryStorage,
    userTypeResourcesProvider: Placeholder,
    val menuInteractor: ContentAreaFlowFactory?,
    val menuNavigationController: MenuNavigationController,
) : ViewModel(kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.Main.immediate)), DefaultLifecycleObserver {

    var userType: UserType? = null
    /**
     * Read by UserTypeObserver, which casts it to ResultHandler and passes it the new user type; a
     * null delegate skips that call.
     */
    var delegate: BaseViewModel? = null

    val retryHolder = r4_2(14, false)
    val disposables = CompositeDisposable()
    var authSubscription: LambdaSubscriber<*>? = null

    @get:JvmName("loadingStateLiveData") // getLoadingState() below holds the JVM getter's name
    val loadingState = MutableLiveData(false)

    /** The loading flag under the getter name that the Java callers and `SubscriptionView` use. */
    open fun getLoadingState(): MutableLiveData<Boolean?> = loadingState
    val failureEvent = MutableLiveData<Failure>()

    /**
     * postValue lets any thread call this; if several posts come quickly, only the last one
     * reaches observers.
     */
    open fun setLoading(isLoading: Boolean) {
        loadingState.postValue(isLoading)
    }

    open fun showError(throwable: Throwable) {
        handleError(throwable)
    }

    fun setRetryAction(action: () -> Unit) {
        retryHolder.B = k4_2(action, 3)
    }

    // Runs the stored retry action at most once.
    fun retry() {
        // The stored action runs only while the wrapper's B flag is false, and B is set to true
        // afterwards, so a second retry() does nothing until setRetryAction stores a new wrapper.
        val retryAction = retryHolder.B as k4_2?
        if (retryAction != null && !retryAction.B) {
            (retryAction.C as Function0<*>).invoke()
        }
        (retryHolder.B as k4_2?)?.B = true
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        val disposable = authInMemoryStorage.observeAuth()
            .applyIoMainSingle().subscribe(UserTypeObserver(this, kind = 0), UserTypeObserver(this, kind = 1), io.reactivex.internal.functions.Functions.EMPTY_ACTION)
        disposables.add(disposable)
        // Kept apart from the composite so onStop can cancel just this subscription; each onStart
        // creates a new one.
        authSubscription = disposable as LambdaSubscriber<*>
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        authSubscription?.let { subscription ->
            SubscriptionHelper.cancel(subscription)
            // delete only removes it from the composite without disposing it, so the cancel above
            // is what stops the stream.
            disposables.delete(subscription)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    final override fun onPause(owner: LifecycleOwner) {
    }

    fun handleError(throwable: Throwable) {
        failureEvent.postValue(toFailure(throwable))
    }

    override fun onCleared() {
        disposables.dispose()
        // Drops the stored retry wrapper so its lambda is no longer held once the view model is
        // gone.
        retryHolder.B = null
    }

    companion object{
        fun <T> io.reactivex.Flowable<T>.applyIoMainSingle(): io.reactivex.Flowable<T> =
            subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())

        fun <T> io.reactivex.Single<T>.applyIoMainObservable(): io.reactivex.Single<T> =
            subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())

        fun io.reactivex.Completable.applyIoMainCompletable(): io.reactivex.Completable =
            subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.schedulers.Schedulers.io())

        // Maps a throwable to the failure shown to the user.
        fun toFailure(throwable: Throwable?): Failure {
            // Checks run in order, so a throwable that counts as a connectivity error becomes
            // NetworkConnection even if it is also a SocketTimeoutException. An existing Failure
            // passes through unchanged. A null throwable matches no branch and falls to the last
            // one, as does any unlisted type; both are logged and reported as ServerError(0).
            return when {
                throwable?.isConnectivityError() == true -> General.NetworkConnection(throwable?.message.orEmpty())
                throwable is SocketTimeoutException -> General.RequestTimeout()
                throwable is RemoteServerError.UnknownServerError -> General.ServerError(0)
                throwable is Failure -> throwable
                else -> {
                    timber.log.Timber.e(throwable)
                    General.ServerError(0)
                }
            }
        }
    }
}
