package ui.auth;

// Implemented by the component that supplies AuthDialogFragment's dependencies
public interface AuthDialogFragmentInjector {}
