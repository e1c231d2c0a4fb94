package groups;

// Implemented by the activity component that supplies the content group screens' dependencies
public interface ContentGroupInjector {}
