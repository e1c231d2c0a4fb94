package app.analytics.switchmap;

/**
 * Groups the router, payment state, resource provider and logger passed in.
 */
public final class ContentDependencies {
    public final routing.Router router;
    public final payment.PaymentState preferences;
    public final resources.ResourceProvider analytics;
    public final logging.AppLogger logger;

    /**
     * Parameter order differs from the field order: logger first, router last.
     */
    public ContentDependencies(logging.AppLogger logger, payment.PaymentState preferences, resources.ResourceProvider analytics, routing.Router router) {
        this.router = router;
        this.preferences = preferences;
        this.analytics = analytics;
        this.logger = logger;
    }
}
