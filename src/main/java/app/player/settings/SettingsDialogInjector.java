package app.player.settings;

// Implemented by the component that injects PlayerSettingsDialog
public interface SettingsDialogInjector {}
