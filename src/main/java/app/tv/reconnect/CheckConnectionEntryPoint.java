package app.tv.reconnect;

// Implemented by the component that injects SpeedTestCheckConnectionFragment
public interface CheckConnectionEntryPoint {}
