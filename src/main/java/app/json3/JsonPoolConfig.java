package app.json3;

import app.dispatch2.StringSearch;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class JsonPoolConfig {
    public static final int poolSize;

    static {
        // Holds the parsed integer, null, or a failure wrapper if reading the property threw.
        Object result;
        try {
            final String property = System.getProperty("kotlinx.serialization.json.pool.size");
            if (property != null) {
                result = StringSearch.toIntOrNull(property);
            } else {
                result = null;
            }
        } catch (final Throwable e) {
            result = ResultKt.createFailure(e);
        }
        // A failure is treated as absent, so any error falls back to the default below.
        Integer value = (Integer) (!(result instanceof Result.Failure) ? result : null);
        // Falls back to the default size when the property is missing or not a number
        poolSize = value != null ? value.intValue() : 2097152;
    }
}
