/*
 * Packs many unrelated small jobs into one Runnable. The integer type chosen at construction
 * decides which branch of run executes, and each branch casts the subject and argument to its own
 * classes. The secondary constructors fix the type for three common cases or take the two payloads
 * in swapped order, so callers must pair every type with the objects its branch expects. The
 * branches cover consent and screen reporting, service reconnection, task continuations and
 * listener dispatch, serial executor hand-off, font and consumer callbacks, swipe settling,
 * thread-policy setup, API client connection and future callback delivery. The three fields are
 * set once and never changed, so one instance can run repeatedly, as type 20 does by reposting
 * itself.
 */
package app.measurement

import android.app.Service
import android.app.job.JobParameters
import android.content.ComponentName
import android.graphics.Typeface
import android.os.RemoteException
import android.os.StrictMode
import android.util.Log
import android.view.View
import app.api.ApiClient
import app.apimanager.ApiKey
import app.apimanager.ApiManager
import app.apimanager.ClientConnection
import app.connection.ConnectionCallback
import app.constraints.ConstraintSet
import app.executor.SequentialExecutor
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess as FailureAccess
import com.google.common.util.concurrent.internal.InternalFutures
import androidx.core.content.res.ResourcesCompat.FontCallback
import androidx.core.util.Consumer as ResultConsumer
import com.google.common.util.concurrent.AbstractFuture as BaseFuture
import com.google.common.util.concurrent.FutureCallback as ResultCallback
import com.google.common.util.concurrent.Futures as FutureUtils
import com.google.android.gms.common.internal.Preconditions as Checks
import app.handler.ServiceAccessor
import com.google.android.gms.tasks.OnCompleteListener as CompleteListener
import app.pending.ContinuationCallback
import app.pending.DefaultExecutors
import com.google.android.gms.tasks.OnFailureListener as FailureListener
import com.google.android.gms.tasks.Task as PendingTask
import app.pending.SuccessContinuation
import com.google.android.gms.tasks.OnSuccessListener as SuccessListener
import app.pending.TaskCallback
import app.scheduler.ConstraintScheduler
import androidx.work.impl.model.generationalId
import app.support.SourceCache
import app.tasks.DispatchRunnable
import com.google.common.base.MoreObjects
import app.threading.PolicyThreadFactory
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.material.behavior.SwipeDismissBehavior
import subscription.cart.ContentStateStore
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

/**
 * The type selects the branch of run, and any value without its own case, including 23, falls
 * through to the future-callback default; subject and argument are untyped, so a wrong pairing
 * fails only when run casts them.
 */
class TaskRunnable(@JvmField val type: Int, @JvmField val subject: Any?, @JvmField val argument: Any?) : Runnable {


    /**
     * Builds a type 7 job with the runnable as subject and the scheduler as argument, which
     * reverses the order of the parameters.
     */
    constructor(cache: SourceCache, scheduler: com.google.android.gms.measurement.internal.d_2, runnable: Runnable) :
            this(7, runnable, scheduler) {
    }

    /**
     * Builds a type 20 job holding the behavior and view, so run can keep reposting this same
     * instance while settling continues.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) : this(20, behavior, view) {
    }

    /**
     * Builds a type 4 job; a null screen is allowed and run reports it as an event with null name
     * and class.
     */
    constructor(session: ServiceSession, screen: ScreenInfo?) : this(4, session, screen) {
    }

    // Takes the two values in reverse order.
    constructor(type: Int, argument: Any?, subject: Any?, swapped: Boolean) : this(type, subject, argument) {
    }

    /**
     * Only type 23, whose subject is the wrapped callback, gets a helper string naming that
     * callback; every other type keeps the default Object form.
     */
    override fun toString(): String {
        when (this.type) {
            23 -> {
                val callback = this.subject as ResultCallback<*>
                return MoreObjects.toStringHelper(this).addValue(callback).toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * A subject or argument of the wrong class throws ClassCastException here, not when the
     * instance is built.
     */
    override fun run() {

        when (this.type) {

            0 -> (this.subject as com.google.android.gms.measurement.internal.b_2).H2(this.argument as Boolean?, true)

            1 -> {
                var owner = this.subject as com.google.android.gms.measurement.internal.b_2
                var app = owner.A as AppMeasurementImpl
                var store = app.store

                var logger = app.logger
                AppMeasurementImpl.checkStore(store)
                store.q2()
                store.q2()
                // The stored setting is read with a null default when the key is absent, and it is
                // parsed so its source can be compared with the proposed one.
                var current = ContentGroupRowPreviewCreator.parse(store.preferences().getString("dma_consent_settings", null))
                var proposed = this.argument as ContentGroupRowPreviewCreator
                var source = proposed.source
                // Only a source that canOverride the current one replaces the stored string;
                // otherwise nothing is saved or enqueued and only a warning is logged.
                if (MeasurementEvent.canOverride(source, current.source)) {
                    var edit = store.preferences().edit()
                    edit.putString("dma_consent_settings", proposed.encoded)
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the new value is readable right away.
                    edit.apply()

                    AppMeasurementImpl.checkLogger(logger)
                    logger.info.logValue(proposed, "Setting DMA consent(FE)")
                    var currentApp = owner.A as AppMeasurementImpl
                    // Sessions that support consent updates get a SessionTask with code 1; other
                    // sessions rebuild app info with false and enqueue it only when
                    // shouldSendAppInfo allows.
                    if (currentApp.session().supportsConsentUpdates()) {
                        var session = currentApp.session()
                        session.q2()
                        session.r2()
                        session.enqueue(SessionTask(session, 1))
                    } else {
                        var session = currentApp.session()
                        session.q2()
                        session.r2()
                        if (session.shouldSendAppInfo()) {
                            var appInfo = session.buildAppInfo(false)
                            session.enqueue(SessionInfoTask(session, appInfo))
                        }
                    }
                } else {
                    AppMeasurementImpl.checkLogger(logger)
                    logger.warning.logValue(source, "Lower precedence consent source ignored, proposed source")
                }

            }

            2 -> {

                var component = (this.subject as AppMeasurementDynamiteService).d.eventManager
                AppMeasurementImpl.checkComponent(component)
                var interceptor = this.argument as ContentStateStore?
                component.q2()
                component.r2()

                var current = component.E
                // A new interceptor is accepted only when none is set or the same instance is
                // passed again; passing a different one, or null to clear an existing one, makes
                // checkState throw IllegalStateException.
                if (interceptor !== current) {
                    Checks.checkState(current == null, "EventInterceptor already set.")
                }
                component.E = interceptor
            }

            3 -> {
                var app = (this.subject as com.google.android.gms.measurement.internal.b_2).A as AppMeasurementImpl
                var identity = app.identity()
                var value = this.argument as String?
                var previous = identity.value
                // Listeners are notified only when a non-null previous value differs: "a" to "b"
                // or "a" to null notifies, but null to "a" and "a" to "a" do not. The value is
                // stored either way.
                var changed = previous != null && !previous.equals(value)
                identity.value = value
                if (changed) {
                    app.identity().onValueChanged()
                }

            }

            4 -> {

                var session = this.subject as ServiceSession
                var service = session.service
                var app = session.A as AppMeasurementImpl
                // With no bound service the screen is dropped and an error is logged; this branch
                // makes no retry.
                if (service == null) {
                    var logger = app.logger
                    AppMeasurementImpl.checkLogger(logger)
                    logger.error.log("Failed to send current screen to service")
                } else {
                    try {
                        var screen = this.argument as ScreenInfo?
                        if (screen == null) {
                            service.logEvent(null, null, app.context.getPackageName(), 0L)
                        } else {
                            var id = screen.id
                            service.logEvent(screen.name, screen.className, app.context.getPackageName(), id)
                        }
                        // Runs only after logEvent succeeds; a RemoteException skips it and logs
                        // the error instead.
                        session.recordActivity()
                    } catch (e: RemoteException) {
                        var logger = app.logger
                        AppMeasurementImpl.checkLogger(logger)
                        logger.error.logValue(e, "Failed to send current screen to the service")
                    }

                }

            }

            5 -> {

                (this.subject as ServiceBinder).session.onDisconnected(this.argument as ComponentName)

            }

            6 -> {

                var session = (this.subject as ServiceBinder).session
                // The service is cleared before the result is checked, so a type 4 job run
                // afterwards logs a failure until a new service is set.
                session.service = null
                var connectionResult = this.argument as ConnectionResult
                // A result whose B is 7777 schedules another attempt instead of the disconnect
                // handling.
                if (connectionResult.B == 7777) {
                    if (session.retryExecutor == null) {
                        // The single-thread scheduler is created on first need and reused for
                        // later retries.
                        session.retryExecutor = Executors.newScheduledThreadPool(1)
                    }
                    // Wraps this job in DispatchRunnable with code 14 and delays it by the
                    // reconnectDelay value, read as milliseconds.
                    session.retryExecutor.schedule(
                        DispatchRunnable(this, 14),
                        PromotionBannersRowPreviewCreator.reconnectDelay.get(null) as Long,
                        TimeUnit.MILLISECONDS
                    )
                } else {
                    session.handleDisconnect()
                }

            }

            7 -> {
                // The runnable is added to the list Q, which is created on first use so entries
                // added earlier are kept in order, before l is called.
                val task = this.argument as com.google.android.gms.measurement.internal.d_2
                task.w()
                val runnable = this.subject as Runnable
                task.T().q2()
                if (task.Q == null) {
                    task.Q = ArrayList()
                }
                task.Q.add(runnable)
                task.l()

            }

            8 -> {

                // The cache's target must be a Service that implements JobServiceCallbacks;
                // finishJob receives the job parameters even when they are null.
                var sourceCache = this.argument as SourceCache
                var jobParameters = this.subject as JobParameters?
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.")
                ((sourceCache.target as Service) as JobServiceCallbacks).finishJob(jobParameters)
            }
            9 -> {
                val spec = (this.subject as ConstraintScheduler).database.specDao.find(this.argument as String?)
                // Specs that are missing or have ConstraintSet.EMPTY constraints are not tracked
                // at all.
                if (spec != null && ConstraintSet.EMPTY != spec.constraints) {
                    // Both maps are written under the scheduler lock, so a spec and its job appear
                    // under the same generationalId together.
                    synchronized((this.subject as ConstraintScheduler).lock) {
                        (this.subject as ConstraintScheduler).trackedSpecs.put(spec.generationalId(), spec)
                        val scheduler = this.subject as ConstraintScheduler
                        val job = androidx.work.impl.constraints.b_2.a(scheduler.tracker, spec, scheduler.config.dispatcher, scheduler)
                        (this.subject as ConstraintScheduler).trackedJobs.put(spec.generationalId(), job)
                    }
                }

            }
            10 -> {
                val source = this.argument as PendingTask<Any?>
                // A canceled source cancels the derived task without calling the continuation.
                if (source.isCanceled) {
                    (this.subject as ContinuationCallback).task.cancel()
                } else {
                    val result: Any?
                    try {
                        result = (this.subject as ContinuationCallback).continuation.then(source)
                    } catch (e: RuntimeExecutionException) {
                        // When the cause is an Exception, that cause is set on the task; otherwise
                        // the wrapper itself is set. For example, an IOException cause reaches the
                        // task unwrapped.
                        if (e.cause is Exception) {
                            val callback = this.subject as ContinuationCallback
                            val cause = e.cause as Exception
                            callback.task.setException(cause)
                            return
                        }
                        (this.subject as ContinuationCallback).task.setException(e)
                        return
                    } catch (e: Exception) {
                        (this.subject as ContinuationCallback).task.setException(e)
                        return
                    }
                    (this.subject as ContinuationCallback).task.setResult(result)
                }

            }
            11 -> {
                val callback = this.subject as ContinuationCallback
                val next: PendingTask<Any?>?
                try {
                    // Unlike type 10, the continuation runs without checking whether the source
                    // was canceled, and it must return another task.
                    next = callback.continuation.then(this.argument as PendingTask<Any?>) as PendingTask<Any?>?
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        val cause = e.cause as Exception
                        callback.task.setException(cause)
                        return
                    }
                    callback.task.setException(e)
                    return
                } catch (e: Exception) {
                    callback.task.setException(e)
                    return
                }
                if (next == null) {
                    // A null task fails the chain through the callback instead of leaving the
                    // derived task pending.
                    callback.onFailure(NullPointerException("Continuation returned null"))
                } else {
                    // The callback is attached for success, failure and cancellation on the
                    // immediate executor, so the outcome of next reaches the derived task on
                    // whatever thread completes next.
                    val executor = DefaultExecutors.immediate
                    next.addOnSuccessListener(executor, callback)
                    next.addOnFailureListener(executor, callback)
                    next.addOnCanceledListener(executor, callback)
                }

            }
            12 -> {

                val callback = this.subject as TaskCallback
                // The listener is read and called while holding callback.primary; a null listener
                // means nothing is delivered.
                synchronized(callback.primary) {
                    val listener = callback.listener as CompleteListener<Any?>?
                    if (listener != null) {
                        listener.onComplete(this.argument as PendingTask<Any?>)
                    }
                }

            }
            13 -> {

                val failedTask = this.argument as PendingTask<Any?>
                var callback = this.subject as TaskCallback
                synchronized(callback.primary) {
                    val listener = callback.listener as FailureListener?
                    if (listener != null) {
                        val exception = failedTask.exception
                        // A failed task without an exception throws NullPointerException here,
                        // before the listener is called.
                        Checks.checkNotNull(exception)
                        listener.onFailure(exception!!)
                    }
                }

            }
            14 -> {

                val callback = this.subject as TaskCallback
                synchronized(callback.primary) {
                    val listener = callback.listener as SuccessListener<Any?>?
                    if (listener != null) {
                        // Reads the result of the argument task and passes it to the listener.
                        listener.onSuccess((this.argument as PendingTask<Any?>).result)
                    }
                }

            }

            15 -> {

                val callback = this.subject as TaskCallback
                val next: PendingTask<Any?>?
                try {
                    next = (callback.primary as SuccessContinuation).onResult((this.argument as PendingTask<Any?>).result)
                } catch (e: RuntimeExecutionException) {
                    if (e.cause is Exception) {
                        callback.onFailure(e.cause as Exception)
                        return
                    }
                    callback.onFailure(e)
                    return
                } catch (e: CancellationException) {
                    callback.onCanceled()
                    return
                } catch (e: Exception) {
                    callback.onFailure(e)
                    return
                }
                // A null result from onResult fails the chain with NullPointerException instead of
                // leaving the task pending forever.
                if (next == null) {
                    callback.onFailure(NullPointerException("Continuation returned null"))
                    return
                }
                // Chains the outcome of next into the callback on the completing thread, as type
                // 11 does.
                val executor = DefaultExecutors.immediate
                next.addOnSuccessListener(executor, callback)
                next.addOnFailureListener(executor, callback)
                next.addOnCanceledListener(executor, callback)

            }
            16 -> {

                val result = this.argument as PendingTask<Any?>
                try {
                    // The task always completes: Exceptions are set directly, and any other
                    // Throwable is wrapped in RuntimeException first.
                    result.setResult((this.subject as Callable<*>).call())
                } catch (e: Exception) {
                    result.setException(e)
                } catch (th: Throwable) {
                    result.setException(RuntimeException(th))
                }

            }
            17 -> {

                // The finally block makes scheduleNext run even when the runnable throws, so the
                // executor keeps draining its queue while the exception still propagates.
                try {
                    (this.subject as Runnable).run()
                } finally {
                    synchronized((this.argument as SequentialExecutor).lock) {
                        (this.argument as SequentialExecutor).scheduleNext()
                    }
                }

            }
            18 -> {
                val sourceCache = this.argument as SourceCache
                val typeface = this.subject as Typeface
                // A cache with no target drops the typeface without any notice.
                val callback = sourceCache.target as FontCallback?
                if (callback != null) {
                    callback.onFontRetrieved(typeface)
                }

            }

            // Hands the subject to the consumer held as the argument.
            19 -> {

                (this.argument as ResultConsumer<Any?>).accept(this.subject)

            }
            20 -> {

                var helper = (this.subject as SwipeDismissBehavior<*>).a
                // The job reposts itself on each animation frame while advanceSettling returns
                // true, and stops once it returns false or the helper is null.
                if (helper != null && helper.advanceSettling()) {
                    var view = this.argument as View
                    view.postOnAnimation(this)
                }

            }
            21 -> {
                var factory = this.subject as PolicyThreadFactory
                // The policy applies to the current worker thread and is set before the task runs,
                // so any network access inside it ends the process.
                if (factory.strictNetwork) {
                    StrictMode.setThreadPolicy(
                        StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath()
                            .build()
                    )
                }
                // Every Throwable is caught so the worker thread survives, and it is logged only
                // when the tag allows the ERROR level.
                try {

                    (this.argument as Runnable).run()
                } catch (e: Throwable) {
                    if (Log.isLoggable("GlideExecutor", 6)) {
                        Log.e("GlideExecutor", "Request threw uncaught throwable", e)
                    }
                }
            }
            22 -> {

                var result = this.argument as ConnectionResult
                var callback = this.subject as ConnectionCallback
                var client = callback.client as ApiClient

                // If no connection is registered for the key, the result is ignored.
                var connection = (callback.manager as ApiManager).connections.get(callback.key as ApiKey) as ClientConnection?
                if (connection == null) {
                    return
                }
                // When B is zero the callback is marked connected; any other result is forwarded
                // to the connection unchanged.
                if (result.B == 0) {
                    callback.connected = true
                    // Clients that require an account connect only when an accessor is present,
                    // using the stored scopes; without an accessor nothing connects here.
                    if (client.requiresAccount()) {
                        if (callback.connected) {
                            var accessor = callback.accessor as ServiceAccessor?
                            if (accessor != null) {
                                client.connectService(accessor, callback.scopes as Set<*>?)
                            }
                        }
                    } else {
                        // A SecurityException is logged, the client disconnects, and the
                        // connection is told of a failure with ConnectionResult(10).
                        try {
                            client.connectService(null, client.scopes())
                        } catch (e2: SecurityException) {

                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e2)
                            client.disconnect("Failed to get service from broker.")
                            connection.onConnectionFailed(ConnectionResult(10), null)
                        }
                    }
                } else {
                    connection.onConnectionFailed(result, null)
                }

            }
            else -> {
                // Handles type 23 and every other type without its own case. Futures that expose
                // their failure are checked first, so a failure is reported without unwrapping an
                // ExecutionException.
                val callback = this.subject as ResultCallback<Any?>
                val future = this.argument as Future<*>
                if (future is FailureAccess) {
                    val failure: Throwable? = InternalFutures.tryInternalFastPathGetFailure(future)
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }
                val value: Any?
                try {
                    // getDone requires a finished future; an unfinished one throws, and the
                    // Throwable catch reports that as a failure.
                    value = FutureUtils.getDone(future)
                } catch (cause: ExecutionException) {
                    // Reports the exception's cause, or the exception itself when the cause is
                    // null.
                    callback.onFailure(cause.cause ?: cause)
                    return
                } catch (th: Throwable) {
                    callback.onFailure(th)
                    return
                }
                callback.onSuccess(value)

            }
        }
    }
}
