package menu;

// Implemented by the activity component that supplies the menu screens' dependencies
public interface MenuInjector {}
