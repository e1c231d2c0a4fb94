/*
 * Holds five build-type name strings in a static list, created once by the static initializer when
 * the class loads.
 */
package app.build.config;

import java.util.List;

public abstract class BuildTypeNames {

    public static final List buildTypes;

    static {
        buildTypes = kotlin.collections.CollectionsKt.listOf(new String[]{"baselineprofile", "androidtest", "nonminifiedrelease", "benchmarkrelease", "uitestrelease"});
    }
}
