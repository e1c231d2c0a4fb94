/*
 * Empty final class with only a public no-argument constructor.
 */
package app.build.config;

public final class BuildHelper {

    public BuildHelper() {
    }
}
