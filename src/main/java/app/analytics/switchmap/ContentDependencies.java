package app.analytics.switchmap;

/**
 * Groups the content formatter, payment state, string provider and session manager passed in.
 */
public final class ContentDependencies {
    public final session.UserSessionManager sessionManager;
    public final payment.PaymentState paymentState;
    public final resources.ResourceProvider stringProvider;
    public final formatting.ContentFormatter contentFormatter;

    /**
     * Parameter order differs from the field order: content formatter first, session manager last.
     */
    public ContentDependencies(formatting.ContentFormatter contentFormatter, payment.PaymentState paymentState, resources.ResourceProvider stringProvider, session.UserSessionManager sessionManager) {
        this.sessionManager = sessionManager;
        this.paymentState = paymentState;
        this.stringProvider = stringProvider;
        this.contentFormatter = contentFormatter;
    }
}
