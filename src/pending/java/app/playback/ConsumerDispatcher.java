/*
 * Adapts a single Kotlin Function1 callback to the RxJava Consumer interface. The int kind fixed
 * at construction picks one branch of the switch in accept, and that branch hands the value to
 * target. Some branches first cast target to a concrete class, and some first read a static set on
 * VodPlaybackVideoViewModel. Whatever invoke returns is discarded. Both fields are final and set
 * once, so the instance holds no changing state.
 */
package app.playback;

import app.banner.MultiCaseLambda;
import app.cache.disk.LambdaDispatcher;
import app.subscription.payment.LoginErrorCallback;

import com.ixdezo.android.wildfire.CrashLogMapper;
import com.selletix.presentation.tv.playback.ui.vod.VodPlayableInfoErrorHandler;
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackVideoViewModel;
import com.ixdezo.android.wildfire.WildfireNetworkService;
import com.brimetec.data.login.LoginSourceRepository;
import com.brimetec.data.login.LoginSourceRepositoryFlagFunction;
import com.brimetec.data.login.LoginSourceRepositoryFunction;

import kotlin.jvm.functions.Function1;

import io.reactivex.functions.Consumer;

import java.util.Set;

/**
 * Forwards each accepted value to the wrapped callback selected by {@code kind}.
 */
public final class ConsumerDispatcher implements Consumer<Object> {
    /**
     * Kind fixes the concrete callback type for target. A mismatch throws ClassCastException on
     * the first accept, not at construction.
     */
    public final int kind;
    /**
     * Every branch, default included, invokes this object, so a null target throws
     * NullPointerException on the first accept.
     */
    public final Function1 target;

    /**
     * Neither argument is checked, so any int is accepted. Values outside 0 to 28, including
     * negative ones, fall through to the default branch.
     */
    public ConsumerDispatcher(int i, Function1 function1) {
        this.kind = i;
        this.target = function1;
    }

    /**
     * Each value goes to exactly one handler. Any kind above 28 is treated as a backfill error
     * action.
     */
    @Override
    public final void accept(Object p0) {
        int i = this.kind;
        Function1 function1 = this.target;
        // Branches differ only in the cast applied before the call. For example, kind 15 casts
        // target to LoginSourceRepositoryFunction, so a CrashLogMapper passed with kind 15 throws
        // at the cast and the value is never delivered.
        switch (i) {
            case 0:
                {
                    ((LambdaDispatcher) function1).invoke(p0);
                    return;
                }
            case 1:
                {
                    // The cast comes before the static read, so a target of the wrong type fails
                    // before the view model class is touched.
                    LoginErrorCallback loginErrorCallback = (LoginErrorCallback) function1;
                    // Reading this static set first ensures the view model class is initialized
                    // before the callback runs. The local itself is unused.
                    Set terminalStatuses = VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES;
                    loginErrorCallback.invoke(p0);
                    return;
                }
            case 2:
                {
                    // Cases 2 to 5 do the same static read as case 1, but they call target through
                    // the Function1 interface. No cast can fail here, and any Function1 is
                    // accepted.
                    Function1 resultAction = function1;
                    Set terminalStatuses = VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES;
                    resultAction.invoke(p0);
                    return;
                }
            case 3:
                {
                    Function1 errorAction = function1;
                    Set terminalStatuses = VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES;
                    errorAction.invoke(p0);
                    return;
                }
            case 4:
                {
                    Function1 resultAction = function1;
                    Set terminalStatuses = VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES;
                    resultAction.invoke(p0);
                    return;
                }
            case 5:
                {
                    Function1 errorAction = function1;
                    Set terminalStatuses = VodPlaybackVideoViewModel.TERMINAL_PLAYER_STATUSES;
                    errorAction.invoke(p0);
                    return;
                }
            case 6:
                {
                    // Kinds 6 and 7 neither cast nor read the static set, so they pass the value
                    // straight through.
                    function1.invoke(p0);
                    return;
                }
            case 7:
                {
                    function1.invoke(p0);
                    return;
                }
            case 8:
                {
                    ((LoginErrorCallback) function1).invoke(p0);
                    return;
                }
            case 9:
                {
                    ((VodPlayableInfoErrorHandler) function1).invoke(p0);
                    return;
                }
            case 10:
                {
                    ((MultiCaseLambda) function1).invoke(p0);
                    return;
                }
            case 11:
                {
                    ((MultiCaseLambda) function1).invoke(p0);
                    return;
                }
            case 12:
                {
                    ((LoginErrorCallback) function1).invoke(p0);
                    return;
                }
            // Cases 13 to 24 were the compiler's bridges (a static taking the callback and the
            // value), which only call the callback with the value.
            case 13:
                ((CrashLogMapper) function1).invoke(p0);
                return;
            case 14:
                ((CrashLogMapper) function1).invoke(p0);
                return;
            case 15:
                ((LoginSourceRepositoryFunction) function1).invoke(p0);
                return;
            case 16:
                ((LoginSourceRepositoryFunction) function1).invoke(p0);
                return;
            case 17:
                ((LoginSourceRepositoryFlagFunction) function1).invoke(p0);
                return;
            case 18:
                ((LoginSourceRepositoryFunction) function1).invoke(p0);
                return;
            case 19:
                ((LoginSourceRepositoryFlagFunction) function1).invoke(p0);
                return;
            case 20:
                // Kinds 20 to 24 call through the interface, so any Function1 works.
                function1.invoke(p0);
                return;
            case 21:
                function1.invoke(p0);
                return;
            case 22:
                function1.invoke(p0);
                return;
            case 23:
                function1.invoke(p0);
                return;
            case 24:
                function1.invoke(p0);
                return;
            // Cases 25 to 27 are identical, and the separate kinds only distinguish call sites.
            case 25:
                {
                    function1.invoke(p0);
                    return;
                }
            case 26:
                {
                    function1.invoke(p0);
                    return;
                }
            case 27:
                {
                    function1.invoke(p0);
                    return;
                }
            case 28:
                {
                    // Kind 28 does exactly what the default branch does.
                    function1.invoke(p0);
                    return;
                }
            default:
                {
                    // Reached for any unmatched kind, such as -1 or 99, which also invoke target
                    // without a cast.
                    function1.invoke(p0);
                    return;
                }
        }
    }
}
