package ui.tv.fragment;

// Implemented by the component that supplies HiltBaseFragment's dependencies
public interface BaseTvFragmentInjector {}
