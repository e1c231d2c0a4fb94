package app.hilt.logout;

// Implemented by the activity component that supplies the logout screen's dependencies
public interface LogoutInjector {}
