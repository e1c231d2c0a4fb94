package app.playback;

// Implemented by the fragment component that supplies VodPlaybackFragment's dependencies (HiltPlaybackFragment)
public interface VodPlaybackFragmentInjector {}
