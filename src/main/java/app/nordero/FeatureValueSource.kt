/*
 * Holds one integer kind, fixed at construction and exposed as a JVM field.
 */
package app.nordero


class FeatureValueSource(
    @JvmField val kind: Int,
) {

}
