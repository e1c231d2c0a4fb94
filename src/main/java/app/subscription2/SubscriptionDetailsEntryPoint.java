package app.subscription2;

// Implemented by the component that injects SubscriptionDetailsFragment
public interface SubscriptionDetailsEntryPoint {}
