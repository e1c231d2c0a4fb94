/*
 * Routes an activity result back into the live playback screen. The navigator holds the playback
 * activity and reports it as its owning activity. On each result it passes an Intent, with a
 * request code and a result code, to the activity's current playback fragment.
 */
package app.channel;

import android.content.Intent;

import com.selletix.presentation.tv.playback.ui.live.LivePlaybackActivity;
import com.selletix.presentation.tv.playback.ui.live.fragment.LivePlaybackFragment;

import base.BaseActivity;
import app.owner.ActivityOwner;
import androidx.activity.result.ActivityResultCallback;

public final class LivePlaybackNavigator2 implements ActivityResultCallback<Object>, ActivityOwner {

    public final LivePlaybackActivity activity;

    public LivePlaybackNavigator2(LivePlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public BaseActivity getOwnerActivity() {
        return activity;
    }

    // Forwards the result to the playback fragment; a missing intent counts as cancelled.
    @Override
    public void onActivityResult(Object onChannelClick) {
        // The cast throws ClassCastException if the result is a non-null object that is not an
        // Intent.
        Intent channels2 = (Intent) onChannelClick;
        if (channels2 != null) {
            LivePlaybackFragment fragment = activity.getPlaybackFragment();
            if (fragment != null) {
                // -1 is Android's RESULT_OK, and both branches pass request code 4 unchanged; with
                // no playback fragment the result is dropped.
                fragment.onActivityResult(4, -1, channels2);
            }
        } else {
            LivePlaybackFragment fragment2 = activity.getPlaybackFragment();
            if (fragment2 != null) {
                // A new empty Intent is sent so the fragment is never given null data on this
                // path; result code 0 is Android's RESULT_CANCELED.
                Intent emptyPortalEvent = new Intent();
                fragment2.onActivityResult(4, 0, emptyPortalEvent);
            }
        }
    }
}
