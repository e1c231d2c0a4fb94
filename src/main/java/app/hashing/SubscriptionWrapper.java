package app.hashing;

// Piece: imports only the fenced kinds use, constructed by no line of the tree; waits in src/pending/java.
/*
 import app.callbacks.SessionConfigsSerializer;
 import app.callbacks.SwitchFunction;
 import app.subscription4.ContentAreaClickHandler;
 import app.dispatch3.DispatchFunction;
 import app.dispatch9.ChangeProfileLambda;
 import m0.DispatchLambda;
 import app.dispatch9.PasswordViewModelAction;
 import app.handlers.ListActionHandler;
 import app.state5.PlaybackStateObserver;
 import app.state5.UserTypeObserver;
 import app.subscription4.CaUploadScheduler;
 import com.selletix.presentation.tv.playback.ui.base.player.AbstractPlaybackFragment;
 import com.ixdezo.tv.ui.child_profile.ProfileSwitchHandler;
 import tv.epg.groups.ContentGroupCallback;
*/

/**
 * Adapts a one-argument function to the consumer interface. The kind field selects the cast
 * applied to action, so it must match the function type given to the constructor, or accept throws
 * ClassCastException. Every kind above 28 is treated as a CaUploadScheduler.
 */
public final class SubscriptionWrapper implements io.reactivex.functions.Consumer {
    public final int kind;
    public final kotlin.jvm.functions.Function1 action;

    public SubscriptionWrapper(int i, kotlin.jvm.functions.Function1 function1) {
        this.kind = i;
        this.action = function1;
    }

    /**
     * Each branch invokes the function and discards its result.
     */
    @Override // zi0.f_2
    public final void accept(Object obj) {
        switch (this.kind) {
            // Kinds that cast to the same type behave identically here.
// Piece: kinds 0 to 17, constructed by no line of the tree; waits in src/pending/java.
/*
            case 0:
                ((ChannelSwitchHandler) this.action).invoke(obj);
                return;
            case 1:
                ((ChannelSwitchHandler) this.action).invoke(obj);
                return;
            case 2:
                this.action.invoke(obj);
                return;
            case 3:
                ((DispatchFunction) this.action).invoke(obj);
                return;
            case 4:
                ((SessionConfigsSerializer) this.action).invoke(obj);
                return;
            case 5:
                ((SessionConfigsSerializer) this.action).invoke(obj);
                return;
            case 6:
                ((UserTypeObserver) this.action).invoke(obj);
                return;
            case 7:
                ((UserTypeObserver) this.action).invoke(obj);
                return;
            case 8:
                ((PlaybackStateObserver) this.action).invoke(obj);
                return;
            case 9:
                ((PlaybackStateObserver) this.action).invoke(obj);
                return;
            case 10:
                ContentAreaClickHandler handler = (ContentAreaClickHandler) this.action;
                kotlin.reflect.KProperty[] properties = AbstractPlaybackFragment.properties;
                handler.invoke(obj);
                return;
            case 11:
                ((ChangeProfileLambda) this.action).invoke(obj);
                return;
            case 12:
                ((ChangeProfileLambda) this.action).invoke(obj);
                return;
            case 13:
                ((ChangeProfileLambda) this.action).invoke(obj);
                return;
            case 14:
                ((ChangeProfileLambda) this.action).invoke(obj);
                return;
            case 15:
                ((ProfileSwitchHandler) this.action).invoke(obj);
                return;
            case 16:
                ((SwitchFunction) this.action).invoke(obj);
                return;
            case 17:
                ((ContentAreaClickHandler) this.action).invoke(obj);
                return;
*/
            case 18:
                this.action.invoke(obj);
                return;
// Piece: kinds 19 to 21, constructed by no line of the tree; waits in src/pending/java.
/*
            case 19:
                ((DispatchLambda) this.action).invoke(obj);
                return;
            case 20:
                ((ChangeProfileLambda) this.action).invoke(obj);
                return;
            case 21:
                ((PasswordViewModelAction) this.action).invoke(obj);
                return;
*/
            case 22:
                this.action.invoke(obj);
                return;
// Piece: kinds 23 to 28 and the default kind, constructed by no line of the tree; waits in src/pending/java.
/*
            case 23:
                ((PasswordViewModelAction) this.action).invoke(obj);
                return;
            case 24:
                ((DispatchLambda) this.action).invoke(obj);
                return;
            case 25:
                ((ContentGroupCallback) this.action).invoke(obj);
                return;
            case 26:
                ((ContentGroupCallback) this.action).invoke(obj);
                return;
            case 27:
                ((ListActionHandler) this.action).invoke(obj);
                return;
            case 28:
                ((ListActionHandler) this.action).invoke(obj);
                return;
            default:
                ((CaUploadScheduler) this.action).invoke(obj);
                return;
*/
        }
    }
}
