package app.result4;

import androidx.activity.result.ActivityResultCallback;

/**
 * Wrapper around an {@link ActivityResultCallback} along with the
 * {@link DrawableBitmapConverter} that defined the expected result type.
 */
public final class CallbackEntry {

    public final ActivityResultCallback callback;
    public final androidx.activity.result.contract.ActivityResultContract contract;

    /**
     * Holds both as given, keeping the contract paired with the callback stored under one key.
     */
    public CallbackEntry(ActivityResultCallback callback,
                  androidx.activity.result.contract.ActivityResultContract contract) {
        this.callback = callback;
        this.contract = contract;
    }
}
