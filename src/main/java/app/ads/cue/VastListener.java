/*
 * A single-method callback that hands a VastConfig to its implementer.
 */
package app.ads.cue;

import com.ixdezo.config.firebase.model.vast.VastConfig;

public interface VastListener {
    void onVastConfig(VastConfig config);
}
