/*
 * Reacts to unauthorized events by starting an anonymous login through the repository held in
 * provider, allowing at most three attempts before automatic recovery is suspended. The handling
 * flag lets only one attempt run at a time, and SessionResetCallback instances clear it when the
 * login's success or error callback runs. onSessionRecovered resets the count and the suspension
 * so attempts can start again. provider must be assigned before any attempt can start.
 */
package app.session;

import android.content.Context;

import app.logging.Logger2;
import app.splash.SubscriberDispatcher;
import auth.UnauthorizedListener;
import com.brimetec.data.login.LoginSourceRepository;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import java.util.concurrent.atomic.AtomicBoolean;
import io.reactivex.schedulers.Schedulers;

public final class UnauthorizedRecoveryHandler implements UnauthorizedListener {
    public LoginSourceRepository provider;
    public ConsumerSingleObserver pendingObserver;
    public CallbackCompletableObserver completableObserver;
    public volatile int sessionCount;
    public volatile boolean suspended;
    public final Context context;
    /**
     * Set by compareAndSet when an attempt starts and cleared by the login callbacks; while it is
     * true, further unauthorized events are ignored.
     */
    public final AtomicBoolean handling;

    public UnauthorizedRecoveryHandler(Context context) {
        this.context = context;
        this.handling = new AtomicBoolean(false);
    }

    // Re-logs in anonymously; gives up for good once three attempts have been made.
    public final void onUnauthorized() {
        Logger2 logger = Logger2.INSTANCE;
        logger.info("onUnauthorized() received...");
        LoginSourceRepository loginSourceRepository = this.provider;
        if (loginSourceRepository == null) {
            logger.info("... but provider is null");
            return;
        }
        if (this.suspended) {
            logger.info("... but re-login is suspended after 3 sessions");
            return;
        }
        // With three attempts used, this call only sets suspended, and later calls stop at the
        // check above until onSessionRecovered runs.
        if (this.sessionCount >= 3) {
            this.suspended = true;
            logger.warn("Reached 3 anonymous sessions, auto recovery suspended");
            return;
        }
        if (!this.handling.compareAndSet(false, true)) {
            logger.info("... but is already handling or handled");
            return;
        }
        // The count is raised only after winning the flag, so ignored events do not use up an
        // attempt.
        this.sessionCount++;
        logger.info("anonymous re-login attempt " + this.sessionCount + " of 3");
        // Any earlier attempt's observer is disposed before the new subscription replaces it in
        // pendingObserver.
        if (this.pendingObserver != null) this.pendingObserver.dispose();
        // Subscription and observation both happen on the io scheduler. Success reaches
        // SessionResetCallback kind 0 and errors reach kind 1, each wrapped in a
        // SubscriberDispatcher.
        ConsumerSingleObserver consumerSingleObserver = (ConsumerSingleObserver) loginSourceRepository.provideAnonymousLogin().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new SubscriberDispatcher(10, new SessionResetCallback(this, 0)), new SubscriberDispatcher(11, new SessionResetCallback(this, 1)));
        this.pendingObserver = consumerSingleObserver;
    }

    // Re-arms automatic recovery once the user retries playback: the attempt count and the
    // suspension after three sessions are cleared.
    public final void onSessionRecovered() {
        Logger2.INSTANCE.debug("onSessionRecovered() \u2014 re-arming auto recovery");
        this.sessionCount = 0;
        this.suspended = false;
    }
}
