package live.playback;

import app.base2.BaseActivity;

public interface NavigatorProvider {
    /**
     * Exposes the BaseActivity that this provider uses for screen routing.
     */
    BaseActivity getScreenRouter();
}
