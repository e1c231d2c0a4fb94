package app.splash

import androidx.work.impl.WorkManagerImpl
import app.channel.events.PrepareAppError
import app.channel.events.PrepareAppRetry
import o90.DelegateAdapter
import o90.MultiFunction
import app.pincode.PinCodeRepository
import restart.AppRestarter
import com.lordeLio.dto.profile.Profile
import com.lordeLio.util.configuration_tv.Configuration
import com.lordeLio.util.configuration_tv.update
import com.selletix.presentation.tv.core.xml.transferred.common.restart.RestartReason
import com.ixdezo.android.domain.model.login.UserType
import com.ixdezo.tv.ui.splashscreen.LocalMenuUpdateCallback
import com.ixdezo.tv.ui.splashscreen.ProfileCallable
import com.ixdezo.tv.ui.splashscreen.SplashViewModel
import com.ixdezo.tv.util.connection.Connection
import com.brimetec.data.local.LocalStorage

/**
 * Gathers the splash view model's reactive callbacks into one function, with the kind number
 * choosing which one runs. Subscribe hooks turn isConnecting and loading on, and error hooks
 * either clear them or report the error. Connection changes report an error or retry the server
 * check, unless an attempt is already running. Kind 9 builds startup as one zipped Single over six
 * sources using the io scheduler, and kind 10 decides whether a failed attempt may retry.
 */
class SplashViewModelHandler(
    val model: SplashViewModel,
    val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as Long
                model.checkServer()
                Unit
            }
            1 -> {
                val state = value as Connection.State?
                if (!model.isConnecting.get()) {
                    // AVAILABLE records a retry and then checks the server again; any other state,
                    // including null, does nothing.
                    when (state) {
                        Connection.State.UNAVAILABLE -> model.handleError(Throwable("Unavailable connection"))
                        Connection.State.AVAILABLE -> {
                            model.retryTracker.onRetry()
                            model.checkServer()
                        }
                        else -> Unit
                    }
                } else {
                    timber.log.Timber.d("New connection skipped ($state), because device is connecting now")
                }
                Unit
            }
            2 -> model.appInitializer.initialize()
            3 -> {
                value as Unit
                val reason = RestartReason.LANGUAGE_CHANGED
                AppRestarter.restart(model.appRestarter, 7)
                Unit
            }
            4 -> {
                value as io.reactivex.disposables.Disposable
                // Kind 4 runs on subscription. It resets retryCount so that the limit in kind 10
                // counts from this fresh attempt.
                model.retryCount = 0
                model.isConnecting.set(true)
                model.setLoading(true)
                Unit
            }
            5 -> {
                value as Throwable
                // Clearing the flag on failure lets kind 1 act on later connection changes again.
                model.isConnecting.set(false)
                model.setLoading(false)
                Unit
            }
            6 -> {
                value as Throwable
                // The PrepareAppError event is sent only when a tracing listener is set, but the
                // error is handled either way.
                model.tracing.listener.value?.onEvent(PrepareAppError.INSTANCE)
                model.handleError(value)
                Unit
            }
            7 -> ij0.a_2(ProfileCallable(model, value as Profile, 0), 0)
            8 -> ij0.a_2(ProfileCallable(model, value as Profile, 1), 1).n(io.reactivex.schedulers.Schedulers.io())
            9 -> {
                val scheduler = io.reactivex.schedulers.Schedulers.io()
                val session = model.sessionLoader.load().n(scheduler)
                val sessionMapped = ij0.c_2(session, SubscriberDispatcher(2, MultiFunction(5)), 1)
                // Kind 11 of this same class is passed into the session chain.
                val sessionGuarded = gj0.g_2(2, sessionMapped, DelegateAdapter(SplashViewModelHandler(model, 11), 12))
                val firstTask = ij0.a_2(ViewModelCallable(model, 0), 1).n(scheduler)
                val firstMapped = ij0.c_2(firstTask, SubscriberDispatcher(1, MultiFunction(4)), 1)
                val pinCheck = model.pinCodeChecker
                val storage = pinCheck.storage as LocalStorage
                // Only an authorized adult user needs the pin code reset status
                val pinStatus = (if (storage.isAuth() && storage.getUserType() == UserType.ADULT) {
                    (pinCheck.repository as PinCodeRepository).api.requestResetPinCodeStatus()
                } else {
                    ej0.a_2.A
                }).j(scheduler)
                val pinSingle = ej0.g_2(pinStatus, null, Unit, 0)
                val secondTask = ij0.a_2(ViewModelCallable(model, 1), 1).n(scheduler)
                val configuration = Configuration.self
                    .update(model.configurationSource, model.configurationStorage, model.configurationContext)
                    .n(scheduler)
                // zipArray emits only after every source succeeds and fails as soon as any one
                // fails, so a single failed step fails the whole startup.
                io.reactivex.Single.zipArray(
                    a5.l_2(DelegateAdapter(LocalMenuUpdateCallback(model), 11), 23),
                    sessionGuarded,
                    firstMapped,
                    pinSingle,
                    secondTask,
                    configuration,
                )
            }
            10 -> {
                val throwable = value as Throwable
                // The count rises before the check. With a connection, failures one and two give
                // retryCount 1 and 2 and allow a retry, and the third gives 3 and stops. Losing
                // the connection stops retries at once.
                model.retryCount++
                val allow = model.connectionManager.hasAvailableConnection() && model.retryCount < 3
                val log = timber.log.Timber.Forest
                log.d("Retry count: ${model.retryCount}, is retying -> $allow")
                // The retry event and the error are logged even when no retry follows.
                model.tracing.listener.value?.onEvent(PrepareAppRetry.INSTANCE)
                log.e(throwable)
                allow
            }
            11 -> {
                value as Int
                WorkManagerImpl.getInstance(model.workScheduler.context).b()
                Unit
            }
            else -> {
                value as io.reactivex.disposables.Disposable
                model.retryTracker.onRetry()
                // compareAndSet changes isConnecting only from false to true and leaves it as it
                // is if already set. Unlike kind 4, this path records a retry and keeps
                // retryCount.
                model.isConnecting.compareAndSet(false, true)
                model.setLoading(true)
                Unit
            }
        }
    }
}
