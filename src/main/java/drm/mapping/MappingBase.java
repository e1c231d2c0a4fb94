/*
 * Empty abstract type with no members, serving as a common supertype.
 */
package drm.mapping;

public abstract class MappingBase {
}
