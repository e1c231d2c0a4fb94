package app.tv.dispatch;

// Implemented by the fragment component that supplies LivePlaybackFragment's dependencies (LivePlaybackFragmentBase)
public interface LivePlaybackFragmentInjector {}
