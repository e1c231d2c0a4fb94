package initializers;

import java.util.Collections;

import kotlin.jvm.functions.Function0;

/**
 * Builds a lazily created value on first use. Kind 11 (ContentAreaSource's store) is the list of
 * content area ids that are never promoted to the landing area; it holds none, so every area may
 * be promoted.
 */
public final class InstanceInitializer implements Function0<Object> {
    private final int kind;

    public InstanceInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Collections.emptyList();
    }
}
