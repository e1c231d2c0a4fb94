/*
 * Receives Android audio focus changes for a target object, with behaviour chosen by type. For
 * types 0 and 1 it casts the target to AudioFocusController and its callback to ConfigProvider,
 * and ignores the focus code.
 */
package app.audio;

import android.media.AudioManager;

import app.storage3.ConfigProvider;

public final class FocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public final Object target;
    public final int type;

    public FocusChangeListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAudioFocusChange(int i) {
        // Any type other than 0 or 1 falls out of the switch and does nothing. A null callback
        // makes getClass throw NullPointerException.
        switch (this.type) {
            case 0:
                ((ConfigProvider) ((AudioFocusController) this.target).callback).getClass();
                return;
            case 1:
                ((ConfigProvider) ((AudioFocusController) this.target).callback).getClass();
                return;
        }
    }
}
