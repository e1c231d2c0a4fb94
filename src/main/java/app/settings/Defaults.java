/*
 * Shared ConfigMap built from five empty Kotlin maps, so its map has no entries.
 */
package app.settings;

public abstract class Defaults {
    public static final ConfigMap EMPTY = new ConfigMap(kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap(), kotlin.collections.MapsKt.emptyMap());
}
