/*
 * Exposes a BaseActivity to callers through the single getter getScreenRouter.
 */
package live.playback;

import base.BaseActivity;

public interface NavigatorProvider {
    BaseActivity getScreenRouter();
}
