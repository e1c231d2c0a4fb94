package app.peltavio.navigation;

// Implemented by the component that supplies PeltaVioEventsFragmentBase's dependencies
public interface PeltaVioEventsFragmentInjector {}
