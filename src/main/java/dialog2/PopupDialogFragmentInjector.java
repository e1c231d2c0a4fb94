package dialog2;

// Implemented by the component that supplies HiltDialogFragment's dependencies
public interface PopupDialogFragmentInjector {}
