package groups;

// Implemented by the activity component that supplies the content item screens' dependencies
public interface ContentItemInjector {}
