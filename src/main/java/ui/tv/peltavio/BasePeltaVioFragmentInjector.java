package ui.tv.peltavio;

// Implemented by the component that supplies HiltTvFragment's dependencies
public interface BasePeltaVioFragmentInjector {}
