package app.channel;

// Implemented by the activity component that supplies LivePlaybackActivity's dependencies
public interface LivePlaybackActivityInjector {}
