package leanback.subscription;

// Implemented by the component that supplies HiltLeanbackFragmentBase's dependencies
public interface SubscriptionFragmentInjector {}
