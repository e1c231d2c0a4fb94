/*
 * Holds one settings map. Built from a SourceConfig, it copies the values into a read-only map.
 * The five-map constructor stores its first map itself, not a copy.
 */
package app.settings;

import app.streaming.core.SourceConfig;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public final class ConfigMap {
    public final Map map;

    public ConfigMap(SourceConfig source) {
        this.map = Collections.unmodifiableMap(new HashMap(source.values));
    }

    public ConfigMap(Map map, Map map2, Map map3, Map map4, Map map5) {
        this.map = map;
    }
}
