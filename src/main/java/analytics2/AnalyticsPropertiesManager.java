package analytics2;

import java.util.Map;

public interface AnalyticsPropertiesManager {
    /**
     * Takes a raw, untyped Map; key and value types are unchecked.
     */
    void accept(Map param);

    /** Sets the given analytics user properties (name to value). */
    default void setUserProperties(Map<String, ?> properties) {
        accept(properties);
    }
}
