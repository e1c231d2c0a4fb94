package component;

// Implemented by the activity component that supplies WarningActivity's dependencies
public interface ComponentProvider {}
