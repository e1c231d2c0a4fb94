/*
 * Runs one deferred action picked by an integer task type that a constructor pairs with a target
 * object. run() switches on taskType and casts target to the class that branch expects, so a
 * mismatched pair fails with ClassCastException only when the runnable executes. Some branches
 * drive UI widgets: animations, the soft keyboard, grid selection, hover resending and bottom
 * sheet settling. Others drive a measurement upload stack: service connection, backgrounding,
 * trigger registration and controller setup. Both fields are final, so a reposted instance always
 * runs the same branch.
 */
package app.tasks;

import app.measurement.AppHolder;
import app.measurement.AppMeasurementImpl;
import analytics.ClientTask;
import app.measurement.ComponentLogger;
import app.webintent.ConfigSource;
import app.measurement.DelayedRunnable;
import analytics.EventCollector;
import analytics.Flags;
import analytics.MeasurementConfig;
import app.measurement.MeasurementData;
import analytics.MeasurementDatabase;
import analytics.MeasurementUtils;
import analytics.RequestTask;
import analytics.Sampler;
import app.measurement.ServiceBinder;
import app.measurement.ServiceSession;
import analytics.SessionTask;
import analytics.StoredLong;
import app.measurement.Task;
import app.measurement.TaskRunnable;
import analytics.TriggerStore;
import app.measurement.UploadComponent;
import analytics.UploadRunner;
import analytics.UploadState;
import app.measurement.UploadTask;

import app.device3.DeviceEnvironment;
import app.streaming.core.FocusZoom;

import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SearchView$SearchAutoComplete;
import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.ViewHolderTask;
import androidx.leanback.widget.HeaderItem;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import cache.ReferenceCleaner;

import callbacks.PendingAction;

import checks.Guard;

import com.google.android.gms.measurement.internal.zzr;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.selletix.presentation.tv.core.xml.leanback.AppGridLayoutManager;
import com.ixdezo.tv.ui.child_profile.ChangeProfileFragment;

import dialog.BaseDialogFragment;

import io.reactivex.disposables.Disposable;

import drag.DragHelper;

import drawables.StateDrawable;

import holders.AppReference;

import jobs.Job;

import lifecycle.BackgroundTransition;

import limits.GrowingLimit;

import lists.OfferItem;
import recycler.PreviewHolderBase;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.logging.Level;

import io.reactivex.CompletableObserver;
import observers.DisposableReference;

import operators.CompletionTask;

import refs.TrackedReference;

import runners.JobRunner;

import selection.SelectionTask;

import sessions.Cancellable;
import sessions.SessionHandle;

import sheets.SettleRunnable;

import subscription.cart.ContentStateStore;

import timing.SessionTimer;

import updates.Refresher;

import widgets.StateView;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 28 have their own case; any other value, negatives
     * included, reaches the default refresh.
     */
    public final int taskType;

    /**
     * Object the chosen branch casts and acts on. Its runtime class must match what that branch
     * expects.
     */
    public final Object target;

    /**
     * Generic constructor. Nothing checks that taskType and target fit together until run() casts
     * the target.
     */
    public DispatchRunnable(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                // Reads the current value from entry.B and swaps it into the GrowingLimit held in
                // entry.C. For example, if B is 5, doubled becomes 10, the limit moves from 5 to
                // 10 and a warning is logged.
                HeaderItem entry = (HeaderItem) this.target;
                long current = entry.B;
                // Doubles the value, keeping the old one if doubling overflows
                long doubled = 2 * current;
                // For example, if current is Long.MAX_VALUE, 2 * current wraps to -2, which is
                // smaller, so doubled stays Long.MAX_VALUE.
                if (current > doubled) {
                    doubled = current;
                }
                GrowingLimit limit = (GrowingLimit) entry.C;
                // compareAndSet succeeds only if the limit still equals the value read from B. If
                // another thread changed it first, nothing is logged and there is no retry.
                if (limit.value.compareAndSet(current, doubled)) {
                    GrowingLimit.logger.log(Level.WARNING, "Increased {0} to {1}", new Object[]{limit.name, Long.valueOf(doubled)});
                    return;
                }
                return;
            case 1:
                ((DefaultEmptyRowPreviewCreator) this.target).getClass();
                // The getClass() call just above throws NullPointerException on a null target, so
                // nothing is scheduled in that case.
                DefaultEmptyRowPreviewCreator defaultEmptyRowPreviewCreator = (DefaultEmptyRowPreviewCreator) this.target;
                // The drain task only runs later on the executor's thread, so it may run before or
                // after the limit change below.
                defaultEmptyRowPreviewCreator.executor.execute(defaultEmptyRowPreviewCreator.drainTask);
                // Raising limit to Integer.MAX_VALUE and calling update() inside one lock means
                // other code that synchronizes on lock sees both changes together.
                synchronized (((DefaultEmptyRowPreviewCreator) this.target).lock) {
                    DefaultEmptyRowPreviewCreator defaultEmptyRowPreviewCreator2 = (DefaultEmptyRowPreviewCreator) this.target;
                    defaultEmptyRowPreviewCreator2.limit = Integer.MAX_VALUE;
                    defaultEmptyRowPreviewCreator2.update();
                }
                ((DefaultEmptyRowPreviewCreator) this.target).getClass();
                return;
            case 2:
                CompletionTask completionTask = (CompletionTask) this.target;
                // The upstream is read before the try, so the finally block disposes it even when
                // onComplete throws; that exception still propagates after disposal.
                Disposable disposable = (DisposableReference) completionTask.upstream;
                try {
                    ((CompletableObserver) completionTask.downstream).onComplete();
                    return;
                } finally {
                    disposable.dispose();
                }
            case 3:
                JobRunner.runJob((Job) this.target);
                return;
            case 4:
                OfferItem offerItem = (OfferItem) this.target;
                ValueAnimator valueAnimator = offerItem.fadeAnimator;
                int animationState = offerItem.animationState;
                // State 1 cancels the running animator before fading, and state 2 skips the
                // cancel. Every other state returns without changes.
                if (animationState == 1) {
                    valueAnimator.cancel();
                } else if (animationState != 2) {
                    return;
                }
                // State 3 is set before restarting, so a second run of this case takes the early
                // return.
                offerItem.animationState = 3;
                // The fade starts from the animator's last produced value and goes to 0 over 500
                // ms. For example, if it was cancelled at 0.6, it now runs from 0.6 to 0 instead
                // of jumping. The cast requires float animated values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 5:
                ((StaggeredGridLayoutManager) this.target).f1();
                return;
            case 6:
                StateDrawable stateDrawable = (StateDrawable) this.target;
                // The drawable is marked active first, then invalidated, so the redraw sees the
                // new state.
                stateDrawable.setActive(true);
                stateDrawable.invalidateSelf();
                return;
            case 7:
                ((PendingAction) this.target).perform();
                return;
            case 8:
                ((AppGridLayoutManager) this.target).refreshLayout();
                return;
            case 9:
                StateView stateView = (StateView) this.target;
                // stateRunnable is cleared before the refresh, so the view no longer holds this
                // callback while drawableStateChanged() runs.
                stateView.stateRunnable = null;
                stateView.drawableStateChanged();
                return;
            case 10:
                SearchView$SearchAutoComplete searchView$SearchAutoComplete = (SearchView$SearchAutoComplete) this.target;
                // The keyboard is shown only while G is true, and G is then cleared, so a repeated
                // run does nothing until G is set again. "input_method" is
                // Context.INPUT_METHOD_SERVICE.
                if (searchView$SearchAutoComplete.G) {
                    ((InputMethodManager) searchView$SearchAutoComplete.getContext().getSystemService("input_method")).showSoftInput(searchView$SearchAutoComplete, 0);
                    searchView$SearchAutoComplete.G = false;
                    return;
                }
                return;
            case 11:
                // The toolbar shows its overflow menu when it has a menu view and a presenter.
                ((Toolbar) this.target).showOverflowMenu();
                return;
            // The two-argument UploadRunner constructor at the end produces this task type.
            case 12:
                ((UploadRunner) this.target).controller.J();
                return;
            case 13:
                ServiceSession serviceSession = ((ServiceBinder) this.target).session;
                Context context = ((AppMeasurementImpl) serviceSession.A).context;
                // The ComponentName combines the app context's own package with the measurement
                // service class name.
                serviceSession.connect(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            case 14:
                // The target here is a TaskRunnable whose inner target must be a ServiceBinder.
                // The SessionTask of type 0 is posted to the scheduler, not run on this thread.
                ServiceSession serviceSession2 = ((ServiceBinder) ((TaskRunnable) this.target).target).session;
                AppHolder appHolder = ((AppMeasurementImpl) serviceSession2.A).scheduler;
                AppMeasurementImpl.requireComponent(appHolder);
                appHolder.post(new SessionTask(serviceSession2, 0));
                return;
            case 15:
                // Backgrounding steps, in order: log the change, set the backgrounded flag, mark
                // the upload component in background, stop the session timer, request a service
                // call, and possibly schedule a batch upload.
                BackgroundTransition transition = (BackgroundTransition) this.target;
                UploadComponent uploadComponent = (UploadComponent) ((ContentStateStore) transition.store).component;
                uploadComponent.q2();
                AppMeasurementImpl appMeasurementImpl = (AppMeasurementImpl) uploadComponent.A;
                ComponentLogger componentLogger = appMeasurementImpl.logger;
                Context appContext = appMeasurementImpl.context;
                AppMeasurementImpl.requireComponent(componentLogger);
                componentLogger.debug.log("Application going to the background");
                MeasurementData measurementData = appMeasurementImpl.data;
                AppMeasurementImpl.requireInitialized(measurementData);
                measurementData.backgroundedFlag.set(true);
                uploadComponent.q2();
                uploadComponent.inBackground = true;
                MeasurementConfig config = appMeasurementImpl.config;
                // For non-persistent sessions, the timer stops at the transition's elapsedRealtime
                // and its pending expiry task is cancelled. Persistent sessions keep the timer.
                if (!config.isPersistentSession()) {
                    long elapsed = transition.elapsedRealtime;
                    SessionTimer sessionTimer = uploadComponent.sessionTimer;
                    sessionTimer.stop(elapsed, false, false);
                    ((DelayedRunnable) sessionTimer.expiryTask).cancel();
                }
                long backgroundedAt = transition.timestampMillis;
                AppMeasurementImpl.requireComponent(componentLogger);
                componentLogger.info.logWithValue(backgroundedAt, "Application backgrounded at: timestamp_millis");
                com.google.android.gms.measurement.internal.b_2 client = appMeasurementImpl.client;
                AppMeasurementImpl.requireClient(client);
                client.q2();
                AppMeasurementImpl clientApp = (AppMeasurementImpl) client.A;
                client.r2();
                ServiceSession versionSession = clientApp.getServiceSession();
                versionSession.q2();
                versionSession.r2();
                boolean skipRequest = false;
                // The request is skipped only when the session is connected and reports a service
                // version below 242600. A disconnected session still gets the request through
                // runWhenConnected.
                if (versionSession.isConnected()) {
                    MeasurementUtils sessionUtils = ((AppMeasurementImpl) versionSession.A).utils;
                    AppMeasurementImpl.requireInitialized(sessionUtils);
                    if (sessionUtils.getServiceVersion() < 242600) {
                        skipRequest = true;
                    }
                }
                if (!skipRequest) {
                    ServiceSession requestSession = clientApp.getServiceSession();
                    requestSession.q2();
                    requestSession.r2();
                    zzr request = requestSession.buildRequest(true);
                    requestSession.runWhenConnected(new RequestTask(requestSession, request, 2));
                }
                // The batch upload is scheduled only when the SGTM_BATCH_UPLOAD flag is on.
                if (config.isFlagEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                    MeasurementUtils utils = appMeasurementImpl.utils;
                    AppMeasurementImpl.requireInitialized(utils);
                    // Latency is 1000 ms when fast upload is enabled for this package; otherwise
                    // it is the UPLOAD_LATENCY flag value for the package.
                    long latency = utils.isFastUploadEnabled(appContext.getPackageName(), config.settings) ? 1000L : config.getLongFlag(appContext.getPackageName(), Flags.UPLOAD_LATENCY);
                    AppMeasurementImpl.requireComponent(componentLogger);
                    componentLogger.verbose.logWithValue(latency, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AppMeasurementImpl.requireService(appMeasurementImpl.uploadScheduler);
                    appMeasurementImpl.uploadScheduler.schedule(latency);
                    return;
                }
                return;
            case 16:
                // Components are built in a fixed order: trigger store, database, config source,
                // upload state, event collector, sampler, upload task and runner. Each
                // initialize() runs before its field is stored. The pruning, cleanup and J() steps
                // after them read these fields, so they must stay below the construction.
                com.google.android.gms.measurement.internal.d_2 controller = (com.google.android.gms.measurement.internal.d_2) this.target;
                controller.T().q2();
                controller.L = new TriggerStore(controller);
                MeasurementDatabase measurementDatabase = new MeasurementDatabase(controller);
                measurementDatabase.initialize();
                controller.C = measurementDatabase;
                ConfigSource configSource = controller.A;
                MeasurementConfig controllerConfig = controller.b0();
                // The config source must be non-null before it is copied into the controller's
                // config.
                Guard.requireNonNull(configSource);
                controllerConfig.source = configSource;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.J = uploadState;
                EventCollector eventCollector = new EventCollector(controller);
                eventCollector.initialize();
                controller.G = eventCollector;
                Sampler sampler = new Sampler(controller, 1);
                sampler.initialize();
                controller.I = sampler;
                UploadTask uploadTask = new UploadTask(controller);
                uploadTask.initialize();
                controller.F = uploadTask;
                controller.E = new UploadRunner(controller);
                // A difference between S and T is only logged. Setup continues, and N is still set
                // to true.
                if (controller.S != controller.T) {
                    controller.D().error.logWithValues("Not all upload components initialized", Integer.valueOf(controller.S), Integer.valueOf(controller.T));
                }
                controller.N.set(true);
                controller.D().verbose.log("UploadController is now fully initialized");
                controller.T().q2();
                // The database is pruned first, then stale trigger rows are removed.
                MeasurementDatabase pruneDatabase = controller.C;
                com.google.android.gms.measurement.internal.d_2.Q(pruneDatabase);
                pruneDatabase.prune();
                MeasurementDatabase triggerDatabase = controller.C;
                com.google.android.gms.measurement.internal.d_2.Q(triggerDatabase);
                triggerDatabase.q2();
                triggerDatabase.r2();
                // Trigger cleanup runs only when the database is available and TRIGGER_URI_MAX_AGE
                // is non-zero, so a zero flag turns it off.
                if (triggerDatabase.isAvailable() && ((Long) Flags.TRIGGER_URI_MAX_AGE.get(null)).longValue() != 0) {
                    SQLiteDatabase sqliteDatabase = triggerDatabase.getDatabase();
                    AppMeasurementImpl appMeasurementImpl3 = (AppMeasurementImpl) triggerDatabase.A;
                    appMeasurementImpl3.clock.getClass();
                    // abs() removes rows too old or too far in the future. For example, with now
                    // at 10000 and a max age of 3000, a row at 6000 (distance 4000) is deleted and
                    // a row at 8000 (distance 2000) is kept.
                    int delete = sqliteDatabase.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)", new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf((Long) Flags.TRIGGER_URI_MAX_AGE.get(null))});
                    if (delete > 0) {
                        ComponentLogger componentLogger2 = appMeasurementImpl3.logger;
                        AppMeasurementImpl.requireComponent(componentLogger2);
                        componentLogger2.verbose.logWithValue(delete, "Deleted stale trigger uris. rowsDeleted");
                    }
                }
                // initTime is written only while it still reads 0, so the first recorded time is
                // kept across later runs.
                if (controller.J.initTime.get() == 0) {
                    StoredLong initTime = controller.J.initTime;
                    controller.q1().getClass();
                    initTime.set(System.currentTimeMillis());
                }
                controller.J();
                return;
            case 17:
                AppMeasurementImpl appMeasurementImpl4 = (AppMeasurementImpl) ((AppReference) this.target).app;
                AppMeasurementImpl.requireService(appMeasurementImpl4.uploadScheduler);
                // UPLOAD_DELAY is read again on every run, so the delay follows the current flag
                // value.
                appMeasurementImpl4.uploadScheduler.schedule(((Long) Flags.UPLOAD_DELAY.get(null)).longValue());
                return;
            case 18:
                AppMeasurementImpl appMeasurementImpl5 = (AppMeasurementImpl) this.target;
                MeasurementUtils eligibilityUtils = appMeasurementImpl5.utils;
                com.google.android.gms.measurement.internal.b_2 triggerClient = appMeasurementImpl5.client;
                AppMeasurementImpl.requireInitialized(eligibilityUtils);
                eligibilityUtils.q2();
                // Only trigger eligibility 1 proceeds. It cancels any existing task M, then runs a
                // ClientTask of type 3 on a newly started thread. Any other value only logs a
                // warning.
                if (eligibilityUtils.getTriggerEligibility() == 1) {
                    AppMeasurementImpl.requireClient(triggerClient);
                    triggerClient.q2();
                    Task task = triggerClient.M;
                    if (task != null) {
                        task.cancel();
                    }
                    AppMeasurementImpl.requireClient(triggerClient);
                    ClientTask clientTask = new ClientTask(triggerClient, 3);
                    new Thread(clientTask).start();
                    return;
                }
                ComponentLogger componentLogger3 = appMeasurementImpl5.logger;
                AppMeasurementImpl.requireComponent(componentLogger3);
                componentLogger3.warning.log("registerTrigger called but app not eligible");
                return;
            case 19:
                // The click is performed on view H held by C, then its drawables jump to their
                // current state, so no state-change transition animates.
                View view = ((TextInputLayout) this.target).C.H;
                view.performClick();
                view.jumpDrawablesToCurrentState();
                return;
            case 20:
                // Cancels the session callback under its lock.
                cancelActive();
                return;
            case 21:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) this.target;
                // Hands the fragment's dialog to its dismiss listener; this branch does not
                // dismiss the dialog itself.
                baseDialogFragment.dismissListener.onDismiss(baseDialogFragment.dialog);
                return;
            case 22:
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
                // D0() is called only when k0 is non-null; its result is used only for the
                // getClass() null check.
                if (fragment.k0 != null) {
                    fragment.D0().getClass();
                    return;
                }
                return;
            case 23:
                ((androidx.fragment.app.FragmentManager) this.target).B(true);
                return;
            case 24:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // getClass() throws NullPointerException on a null cleaner before the blocking
                // loop begins.
                referenceCleaner.getClass();
                // This loop runs until the thread is interrupted. It blocks on the reference queue
                // and releases each reference as it is enqueued. After an interrupt it restores
                // the flag and returns, so the thread can stop.
                while (true) {
                    try {
                        while (true) {
                            // Each enqueued reference is cast to TrackedReference, so only that
                            // type may reach this queue.
                            referenceCleaner.release((TrackedReference) ((ReferenceQueue) referenceCleaner.queue).remove());
                        }
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 25:
                ChangeProfileFragment changeProfileFragment = (ChangeProfileFragment) this.target;
                // Both values come from the view model's selectedFocus. The zoom index goes into
                // FocusZoom, and the position chooses the grid row.
                int position = changeProfileFragment.getViewModel().selectedFocus.position;
                int zoomIndex = changeProfileFragment.getViewModel().selectedFocus.zoomIndex;
                FocusZoom focusZoom = new FocusZoom();
                focusZoom.zoomIndex = zoomIndex;
                VerticalGridView verticalGridView = changeProfileFragment.gridView;
                // When gridView is null, the selection is dropped without any other effect.
                if (verticalGridView != null) {
                    // SelectionTask type 11 carries the FocusZoom that is applied to the selected
                    // holder.
                    ViewHolderTask selectionTask = new SelectionTask(focusZoom, 11);
                    // If the holder for the position is not laid out yet, or a layout is pending,
                    // the grid runs the selection task after layout; otherwise it runs on the
                    // holder immediately.
                    verticalGridView.setSelectedPosition(position, selectionTask);
                    return;
                }
                return;
            case 26:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                // K receives a new Timer only while J is still null; after J is set, this branch
                // changes nothing.
                if (appStartTrace.J == null) {
                    appStartTrace.K = new Timer();
                    return;
                }
                return;
            case 27:
                androidx.compose.ui.platform.c_2 composeView = (androidx.compose.ui.platform.c_2) this.target;
                // Removing this runnable from the view's queue first drops any other pending post
                // of it, so a queued duplicate does not resend the event.
                composeView.removeCallbacks(this);
                MotionEvent motionEvent = composeView.X0;
                if (motionEvent != null) {
                    int actionMasked = motionEvent.getActionMasked();
                    // Nothing is resent for MotionEvent.ACTION_HOVER_EXIT (10) or ACTION_UP (1).
                    if (actionMasked == 10 || actionMasked == 1) {
                        return;
                    }
                    // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are resent as hover move
                    // (7). Every other remaining action, such as ACTION_MOVE (2), is resent as
                    // ACTION_MOVE.
                    int action = actionMasked == 7 || actionMasked == 9 ? 7 : 2;
                    androidx.compose.ui.platform.c_2 targetView = (androidx.compose.ui.platform.c_2) this.target;
                    targetView.L(motionEvent, action, targetView.Y0, false);
                    return;
                }
                return;
            case 28:
                SettleRunnable settleRunnable = (SettleRunnable) this.target;
                // posted is reset at the start of each run, before settle() may be called again.
                settleRunnable.posted = false;
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.behavior;
                DragHelper dragHelper = bottomSheetBehavior.O;
                // While the drag helper keeps settling, settle() is called again with the same
                // target state. Once it stops or is null, C(targetState) runs only if N equals 2.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.settle(settleRunnable.targetState);
                    return;
                } else {
                    if (bottomSheetBehavior.N == 2) {
                        bottomSheetBehavior.C(settleRunnable.targetState);
                        return;
                    }
                    return;
                }
            // Any taskType outside 0 to 28 lands here, so the target must be a Refresher.
            default:
                ((Refresher) this.target).refresh();
                return;
        }
    }

    /**
     * The null check and cancel() both happen while holding sessionHandle.lock, so they act on the
     * same callback even if other code replaces it under that lock.
     */
    private final void cancelActive() {
        SessionHandle sessionHandle = (SessionHandle) this.target;
        synchronized (sessionHandle.lock) {
            Cancellable callback = (Cancellable) sessionHandle.callback;
            if (callback != null) {
                callback.cancel();
            }
        }
    }

    /**
     * Fixes taskType to 16, so run() performs the controller setup branch; deviceEnvironment is
     * not stored.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.d_2 controller, DeviceEnvironment deviceEnvironment) {
        this.taskType = 16;
        this.target = controller;
    }

    /**
     * Fixes taskType to 12, so run() calls J() on the runner's controller; the boolean is not
     * stored.
     */
    public DispatchRunnable(UploadRunner uploadRunner, boolean z) {
        this.taskType = 12;
        this.target = uploadRunner;
    }
}
