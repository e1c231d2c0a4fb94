package ui.auth;

// Implemented by the component that supplies InjectedFragmentBase's dependencies
public interface ChangeAuthPasswordFragmentInjector {}
