package app.settings.webview;

// Implemented by the activity component that supplies WebActivity's dependencies
public interface WebViewComponent {}
