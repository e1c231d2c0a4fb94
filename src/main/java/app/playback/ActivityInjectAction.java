/*
 * Runs a deferred injection: an instance holds a target activity and a selector, and when the
 * context-available callback fires it casts the target to the activity type that the selector
 * names and calls that type's inject method. Selectors 0 to 9 each name one type, with 5 calling
 * inject on the base type without a cast, and any other value goes to DevSettingsActivity.
 */
package app.playback;

import androidx.activity.ComponentActivity;

import base.BaseActivity;

import contextaware.ContextAvailableListener;

import com.selletix.presentation.tv.packages.core.subscription.noavailable.NoAvailableContentActivity;
import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity;
import com.selletix.presentation.tv.playback.ui.vod.VodPlaybackActivity;
import com.ixdezo.tv.ui.auth.logout.LogoutActivity;
import com.ixdezo.tv.ui.main.MainActivity;
import com.ixdezo.tv.ui.promocode.PromocodeActivity;
import com.ixdezo.tv.ui.settings.devsettings.DevSettingsActivity;
import com.ixdezo.tv.ui.settings.info.WebActivity;
import com.ixdezo.tv.ui.splashscreen.SplashActivity;
import com.ixdezo.tv.ui.warning.WarningActivity;

/**
 * Runs the dependency injection of the target activity once its context is available.
 */
public final class ActivityInjectAction implements ContextAvailableListener {
    /**
     * Must match the runtime class of target; for example, kind 3 with a target that is not a
     * LivePlaybackActivity throws ClassCastException when the callback fires.
     */
    public final int kind;
    public final BaseActivity target;

    public ActivityInjectAction(BaseActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onContextAvailable(ComponentActivity activity) {
        // The activity argument is not used; the injection always runs on the stored target.
        switch (this.kind) {
            case 0:
                ((VodPlaybackActivity) this.target).inject();
                return;
            case 1:
                ((WebActivity) this.target).inject();
                return;
            case 2:
                ((NoAvailableContentActivity) this.target).inject();
                return;
            case 3:
                ((LivePlaybackActivity) this.target).inject();
                return;
            case 4:
                ((PromocodeActivity) this.target).inject();
                return;
            case 5:
                this.target.inject();
                return;
            case 6:
                ((SplashActivity) this.target).inject();
                return;
            case 7:
                ((LogoutActivity) this.target).inject();
                return;
            case 8:
                ((WarningActivity) this.target).inject();
                return;
            case 9:
                ((MainActivity) this.target).inject();
                return;
            // Catches every selector outside 0 to 9, such as 10 or -1.
            default:
                ((DevSettingsActivity) this.target).inject();
                return;
        }
    }
}
