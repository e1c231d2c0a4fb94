package app.colorspace

import androidx.compose.ui.graphics.colorspace.ColorModel

abstract class ColorSpaceDefinition constructor(
    id: Int,
    model: ColorModel,
    name: String
) {

    /**
     * The id of this color space, in the range [-1..63].
     */
    val id: Int

    /**
     * The symbolic name of this color space. It contains at least 1 character.
     */
    val name: String

    /**
     * The color model of this color space.
     */
    val modelId: ColorModel

    /**
     * Packs the three given components into a single long value.
     */
   abstract fun packRgb(r: Float, g: Float, b: Float): Long

    /**
     * Computes a single float value from the three given components.
     */
    abstract fun computeLuminance(r: Float, g: Float, b: Float): Float

    /**
     * Returns the minimum value for the specified component.
     *
     * @param component The index of the component.
     */
    abstract fun getMinValue(component: Int): Float

    /**
     * Returns the maximum value for the specified component.
     *
     * @param component The index of the component.
     */
    abstract fun getMaxValue(component: Int): Float

    /**
     * Packs the four given components, relative to the given color space, into a single long value.
     */
    abstract fun packWithAlpha(r: Float, g: Float, b: Float, w: Float, colorSpace: ColorSpaceDefinition): Long

    /**
     * Whether this color space definition is the sRGB color space; false unless a subclass says otherwise.
     */
    open val isSrgb: Boolean
        get() = false

    /**
     * Returns true if the specified object is of the same class and has the same
     * name, id and color model as this color space.
     *
     * @param other The instance to compare this color space to.
     * @return True if the specified object is equal to this color space.
     */

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        // Comparing runtime classes rather than using an is-check keeps equals symmetric between
        // different subclasses.
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        // The class check above guarantees that this cast succeeds.
        val c: ColorSpaceDefinition  = other as ColorSpaceDefinition

        if (id != c.id) {
            return false
        }

        if (name != c.name) {
            return false
        }

        if (modelId != c.modelId) {
            return false
        }

        return true
    }

    /**
     * Generates a hash code for this color space.
     *
     * @return An integer suitable for use in hashing algorithms.
     */

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal color spaces always hash
        // alike.
        var result = name.hashCode()
        result = 31 * result + modelId.hashCode()
        result = 31 * result + id
        return result
    }

    /**
     * Returns a string representation of the object in the form:
     *
     * <pre>
     * name + " (id=" + id + ", model=" + model + ")"
    </pre> *
     *
     * @return A string representation of the object.
     */

    final override fun toString(): String {
        // Final, so every subclass prints this form; name "X", id 3 gives "X (id=3, model=...)".
        return (name + " (id=" + id + ", model=" + modelId + ")")
    }

    /**
     * @param id The ID (between **-1** and **63**) of this color space
     * @param model The color model of this color space
     * @param name The non-empty, symbolic name of this color space
     *
     * @throws IllegalArgumentException if the name is empty
     * or the ID is not in the range `[-1..63]`
     */
    init {

        // Both checks run before any field is assigned, so a failing requirement throws
        // IllegalArgumentException and no instance is built.
        require(name.isNotEmpty()) { "The name of a color space cannot be null and must contain at least 1 character" }

        // The range is inclusive at both ends: -1 and 63 pass, while -2 and 64 throw.
        require(id in -1..63) { "The id must be between -1 and 63" }

        this.id = id
        this.modelId = model
        this.name = name
    }
}
