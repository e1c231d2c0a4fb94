/*
 * Exposes deep-link state as a StateFlow, plus calls to start that flow and to complete it with an
 * action.
 */
package playback;

import app.deeplink.model.DeepLinkActionWithParams;

import kotlinx.coroutines.flow.StateFlow;

public interface PlaybackViewModelContract {

    StateFlow getDeepLinkState();

    void completeDeepLinkFlow(final DeepLinkActionWithParams actionWithParams);

    void startDeepLinkFlow();
}
