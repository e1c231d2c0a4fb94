/*
 * Handles the steps of a stream keepalive loop as one function object whose kind picks the step.
 * Kind 1 reacts to a keepalive response code, kind 3 builds the keepalive request, kinds 0 and 2
 * handle errors, and any other kind logs the start. A retry subscription is shared through
 * keepAliveFlow.quaternary: kind 1 creates it only when none is active, and kind 0 disposes and
 * clears it.
 */
package app.keepalive

import app.actions.UrlAction
import app.http.HttpCallTask
import timber.log.Timber
import app.logging.Logger2 as RemoteLogger
import app.rx.RxFunctionAdapter as RxFunction
import io.reactivex.schedulers.Schedulers
import app.single.SingleOperator
import app.streaming.core.TaggedHolder
import app.support.SourceCache
import com.ixdezo.android.data.util.logger.LogSenderType
import com.brimetec.data.network.wildfire.NetworkActions
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.rxkotlin.subscribeBy
import okhttp3.Request

/**
 * keepAliveFlow holds the shared state: tertiary is the stream base URL, sourceCache feeds the
 * HTTP call and quaternary holds the retry subscription.
 */
class KeepAliveRetryHandler(
    private val keepAliveFlow: TaggedHolder,
    private val kind: Int,
) : Function1<Any, Any?> {
    /**
     * Side-effect kinds return Unit so every branch yields a value for the Any? return type.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any): Any?{
        return when (kind) {
            0 -> {
                // Error path of the retry subscription started in kind 1: after logging, it
                // disposes that subscription and clears the slot so a later 403 can start a new
                // retry.
                val errorBlock = value as Throwable
                val errorMessage = "Error during retry keepalive flow for ks stream: ${errorBlock.message}"
                Timber.e(errorMessage)

                Timber.d("Retry keepalive flow for ks stream stopped")
                val keepAliveTimer = keepAliveFlow.quaternary as LambdaObserver<*>?
                if (keepAliveTimer != null) {
                    DisposableHelper.dispose(keepAliveTimer)
                }
                keepAliveFlow.quaternary = null
                Unit
            }
            1 -> {
                val response = value as Int
                when {
                    // A 403 stops the running keepalive, reports the code to the remote logger and
                    // may start a retry.
                    response == 403 -> {
                        val messageText = "KEEPALIVE_ERROR. Got response with $response code"
                        Timber.d(messageText)
                        RemoteLogger.setLogSender(LogSenderType.KIBANA)
                        RemoteLogger.error(messageText)

                        // Stop current alive keeper
                        keepAliveFlow.stopKeepAlive()

                        // Starting a retry only when the slot is empty or already disposed keeps
                        // repeated 403s from stacking several retry subscriptions.
                        val keepAliveTimer = keepAliveFlow.quaternary as LambdaObserver<*>?
                        if (keepAliveTimer == null || keepAliveTimer.isDisposed) {
                            // retry keepalive requests for the next 60 seconds
                            val totalTimeForKeepAlive = 60_000L
                            Timber.d("Retry keepalive flow for ks stream started for next $totalTimeForKeepAlive milliseconds")
                            // startedAt goes to both the retry condition and the retry action, so
                            // they share one start time.
                            val startedAt = System.currentTimeMillis()
                            val delayedFlow = keepAliveFlow.createDelayedFlow(10_000L)
                            // The new subscription is stored in quaternary, where the check above
                            // and kind 0 find it.
                            keepAliveFlow.quaternary = io.reactivex.internal.operators.observable.d_2(
                                delayedFlow,
                                KeepAliveRetryCondition(keepAliveFlow, startedAt),
                                3
                            ).subscribeBy(
                                onError = KeepAliveRetryHandler(keepAliveFlow, 0) as (Throwable) -> Unit,
                                onNext = KeepAliveRetryAction(keepAliveFlow, startedAt)
                            )
                        }
                    }
                    (response in (200..204)) || response == 403 -> {
                        // ignore this and allow keepalive
                    }
                    else -> {
                        // stop current alive keeper on any other issue
                        keepAliveFlow.stopKeepAlive()
                    }
                }
                Unit
            }
            2 -> {
                // Error path of the base keepalive flow: it only stops the keeper and, unlike kind
                // 0, leaves the retry slot untouched.
                val errorBlock = value as Throwable
                val errorMessage = "Error during retry base keepalive flow: ${errorBlock.message}"
                Timber.e(errorMessage)

                // Stop current alive keeper
                keepAliveFlow.stopKeepAlive()
                Unit
            }
            3 -> {
                // request /keepalive on the stream base url
                val keepAliveUrl = "${keepAliveFlow.tertiary as String?}/keepalive"
                // A plain GET to the base URL with "/keepalive" appended, e.g. a base of "abc"
                // gives "abc/keepalive".
                val builder = Request.Builder()
                builder.url(keepAliveUrl)
                builder.get()
                val requestFactory = builder.build()
                val sourceCache = keepAliveFlow.sourceCache as SourceCache
                val callActions = NetworkActions(23)
                val callTask = HttpCallTask(sourceCache, requestFactory, callActions, 13)
                // The HTTP call runs lazily inside a Single built from the HttpCallTask, and its
                // result passes through two SingleOperator stages before emission.
                val callSingle = io.reactivex.internal.operators.single.SingleFromCallable(callTask)
                val urlAction = UrlAction(keepAliveUrl, 6)
                val urlFunction = RxFunction(17, urlAction)
                val urlSingle = SingleOperator(callSingle, urlFunction, 1)
                val resultActions = NetworkActions(22)
                val resultFunction = RxFunction(18, resultActions)
                val resultSingle = SingleOperator(urlSingle, resultFunction, 2)
                val ioScheduler = Schedulers.io()
                // Subscription and observation both use the io scheduler; the Single is returned
                // as an Observable that emits one value or an error.
                resultSingle.subscribeOn(ioScheduler).observeOn(ioScheduler).toObservable()
            }
            else -> {
                // The default kind only logs the base URL and returns Unit.
                Timber.i("Start keeping stream alive : ${keepAliveFlow.tertiary as String?}")
                Unit
            }
        }
    }
}
