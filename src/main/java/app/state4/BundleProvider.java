/*
 * Supplies a Bundle on request through a single getter.
 */
package app.state4;

import android.os.Bundle;

public interface BundleProvider {
    Bundle getBundle();
}
