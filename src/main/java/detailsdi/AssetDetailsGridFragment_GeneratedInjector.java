package detailsdi;

// Implemented by the component that injects AssetDetailsGridFragment
public interface AssetDetailsGridFragment_GeneratedInjector {}
