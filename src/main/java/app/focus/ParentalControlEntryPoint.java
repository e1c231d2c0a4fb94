package app.focus;

// Implemented by the component that supplies ParentalControlBaseFragment's dependencies
public interface ParentalControlEntryPoint {}
