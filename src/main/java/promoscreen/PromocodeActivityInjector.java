package promoscreen;

// Implemented by the activity component that supplies PromocodeActivity's dependencies
public interface PromocodeActivityInjector {}
