/*
 * Single callback that receives a request key together with a result Bundle.
 */
package navigation2;

import android.os.Bundle;

public interface NavigationCallback {
    void onActionResult(String requestKey, Bundle result);
}
