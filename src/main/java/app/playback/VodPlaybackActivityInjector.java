package app.playback;

// Implemented by the activity component that supplies VodPlaybackActivity's dependencies
public interface VodPlaybackActivityInjector {}
