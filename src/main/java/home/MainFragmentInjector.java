package home;

// Implemented by the fragment component that supplies MainFragment's dependencies
public interface MainFragmentInjector {}
