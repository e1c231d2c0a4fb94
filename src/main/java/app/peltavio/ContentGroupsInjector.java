package app.peltavio;

// Implemented by the component that injects PeltaVioContentGroupsFragment
public interface ContentGroupsInjector {}
