package home.lifecycle;

// Implemented by the activity component that supplies MainActivity's dependencies
public interface MainActivityInjector {}
