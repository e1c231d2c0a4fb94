package app.tv.reconnect;

// Implemented by the component that injects SpeedTestDialog
public interface SpeedTestDialogEntryPoint {}
