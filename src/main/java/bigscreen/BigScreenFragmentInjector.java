package bigscreen;

// Implemented by the fragment component that supplies BigScreenFragment's dependencies
public interface BigScreenFragmentInjector {}
