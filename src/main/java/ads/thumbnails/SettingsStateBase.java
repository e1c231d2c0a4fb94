/*
 * Abstract base that adds nothing to ViewUtils beyond a no-argument constructor.
 */
package ads.thumbnails;

import app.tvplatform.ViewUtils;

public abstract class SettingsStateBase extends ViewUtils {

    public SettingsStateBase() {
    }
}
