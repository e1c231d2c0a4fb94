package app.superpower.dialog;

// Implemented by the component that supplies HiltSuperPowerDialogAlt's dependencies
public interface AlternateSuperPowerDialogInjector {}
