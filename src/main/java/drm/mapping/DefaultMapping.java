/*
 * Provides a single shared instance of MappingBase with no added behaviour.
 */
package drm.mapping;

public final class DefaultMapping extends MappingBase {
    public static final DefaultMapping INSTANCE = new DefaultMapping();
}
