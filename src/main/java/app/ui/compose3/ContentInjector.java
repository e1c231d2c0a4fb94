package app.ui.compose3;

// Implemented by the activity component that supplies the content screens' dependencies
public interface ContentInjector {}
