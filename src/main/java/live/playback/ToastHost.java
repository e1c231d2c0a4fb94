/*
 * Declares two calls: openDetails, which takes a ToastEvent, and goBack.
 */
package live.playback;

import events.ToastEvent;

public interface ToastHost {

    void openDetails(ToastEvent event);
    void goBack();
}
