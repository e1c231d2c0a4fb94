package app.ui.callbacks;

// Implemented by the component that attaches AssetMoreInfoFragment (it has no members to inject)
public interface AssetMoreInfoFragment_GeneratedInjector {}
