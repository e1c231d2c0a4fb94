package app.splash;

// Implemented by the activity component that supplies the splash screen's dependencies
public interface SplashInjector {}
