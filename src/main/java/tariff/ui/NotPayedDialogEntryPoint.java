package tariff.ui;

// Implemented by the component that supplies HiltFragmentBase's dependencies
public interface NotPayedDialogEntryPoint {}
