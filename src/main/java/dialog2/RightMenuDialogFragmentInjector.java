package dialog2;

// Implemented by the component that supplies HiltFinalDialogFragment's dependencies
public interface RightMenuDialogFragmentInjector {}
