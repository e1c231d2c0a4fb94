package app.superpower.dialog;

// Implemented by the component that supplies HiltSuperPowerDialog's dependencies
public interface SuperPowerDialogInjector {}
