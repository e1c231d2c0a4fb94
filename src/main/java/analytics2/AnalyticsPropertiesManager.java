package analytics2;

import java.util.Map;

public interface AnalyticsPropertiesManager {
    /**
     * Takes a raw, untyped Map; key and value types are unchecked.
     */
    void accept(Map param);
}
