package app.component;

import app.model.ModelSource;

import navigation2.NavigationCallback;

// Simple data holder class for storing two components together
public final class ComponentPair {
    public final NavigationCallback primary;
    public final ModelSource secondary;

    /**
     * Stores both references as given; neither is checked for null.
     */
    public ComponentPair(NavigationCallback primary, ModelSource secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
