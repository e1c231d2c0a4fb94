package gridinjector;

// Implemented by the component that supplies Hilt_HomeGridFragment's dependencies
public interface HomeGridFragmentInjector {}
