package ui.tv.catfish;

// Implemented by the component that supplies HiltSportFragment's dependencies
public interface CatfishFragmentInjector {}
