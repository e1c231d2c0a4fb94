package app.socket;

/**
 * Adapter for the given socket class; all behavior is inherited.
 */
public final class ReflectiveSocketAdapter extends BaseSocketAdapter {
    public ReflectiveSocketAdapter(Class socketClass) throws NoSuchMethodException {
        super(socketClass);
    }
}
