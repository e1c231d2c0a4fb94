package galleryinjector;

// Implemented by the component that supplies Hilt_OnlineTvFragment's dependencies
public interface OnlineTvFragmentInjector {}
