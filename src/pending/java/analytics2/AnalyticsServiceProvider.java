package analytics2;

import app.serial.AnalyticsTracker;

public interface AnalyticsServiceProvider {
    /**
     * Supplies the AnalyticsTracker instance that callers should use.
     */
    AnalyticsTracker getResult();
}
