package app.epg.days;

    // Piece: the base's own component lookup, which its HiltBaseFragment parent declares final and serves; waits in src/pending/java.
/*
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
*/
