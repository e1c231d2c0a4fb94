package playback;

import app.deeplink.model.DeepLinkActionWithParams;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Exposes state as a flow, takes one listener, and can be stopped.
 */
public interface PlaybackViewModelContract {

    StateFlow getStateFlow();

    void setListener(final DeepLinkActionWithParams actionWithParams);

    void stop();
}
