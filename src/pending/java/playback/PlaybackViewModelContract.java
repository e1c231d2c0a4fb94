package playback;

import app.deeplink.model.DeepLinkActionWithParams;

import kotlinx.coroutines.flow.j;

/**
 * Exposes state as a flow, takes one listener, and can be stopped.
 */
public interface PlaybackViewModelContract {

    j getStateFlow();

    void setListener(final DeepLinkActionWithParams actionWithParams);

    void stop();
}
