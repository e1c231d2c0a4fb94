package app.dialog.injection;

// Implemented by the component that supplies SuggestionPromoDialogBase's dependencies
public interface SuggestionPromoDialogBase_GeneratedInjector {}
