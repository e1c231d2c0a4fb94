package tips;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Whether the tips shown over home should close: a screen that ends the tips session sets the flag,
 * and the home screen reads it when it resumes.
 */
@Singleton
public final class CloseTipsDataHolder {
    private volatile boolean shouldClose;

    @Inject
    public CloseTipsDataHolder() {
    }

    public boolean getShouldClose() {
        return shouldClose;
    }

    public void setShouldClose(boolean shouldClose) {
        this.shouldClose = shouldClose;
    }

    public boolean getSessionClosed() {
        return shouldClose;
    }

    public void setSessionClosed(boolean sessionClosed) {
        this.shouldClose = sessionClosed;
    }
}
