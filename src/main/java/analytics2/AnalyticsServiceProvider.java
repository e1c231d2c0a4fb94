/*
 * Supplies an AnalyticsTracker through its single getter, getResult.
 */
package analytics2;

import analytics2.AnalyticsTracker;

public interface AnalyticsServiceProvider {
    AnalyticsTracker getResult();
}
