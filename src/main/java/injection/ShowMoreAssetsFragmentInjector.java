package injection;

// Implemented by the component that supplies Hilt_ShowMoreAssetsFragment's dependencies
public interface ShowMoreAssetsFragmentInjector {}
