/*
 * Abstract AnalyticsService base that AnalyticsServiceWrapper extends; declares nothing itself.
 */
package app.analytics3;

import measurement.AnalyticsService;

public abstract class AnalyticsServiceBase implements AnalyticsService {
}
