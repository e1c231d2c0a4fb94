package app.dialog3;

// Implemented by the component that injects CardUnsubscribeDialog
public interface CardUnsubscribeDialogInjector {}
