package filterresult;

// Implemented by the component that injects FilterDialogResultFragment
public interface FilterResultMarker {}
