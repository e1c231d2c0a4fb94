package app.result4;

import app.ui.util2.DrawableBitmapConverter;

/**
 * Wrapper around an {@link ActivityResultCallback} along with the
 * {@link DrawableBitmapConverter} that defined the expected result type.
 */
public final class CallbackEntry {

    public final ActivityResultCallback callback;
    public final DrawableBitmapConverter contract;

    /**
     * Holds both as given, keeping the contract paired with the callback stored under one key.
     */
    public CallbackEntry(ActivityResultCallback callback,
                  DrawableBitmapConverter contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
