/*
 * Pairs a delegate SimpleType with an abbreviation SimpleType. Every replace, with and refine
 * override returns a new AbbreviatedType.
 */
package kotlin.types

import app.types.refinement.KotlinTypeRefiner

class AbbreviatedType(
    private val delegate: SimpleType,
    val abbreviation: SimpleType
) : DelegatingSimpleType() {

    /**
     * The abbreviation is carried over unchanged.
     */
    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType = AbbreviatedType(delegate, abbreviation)

    override fun getDelegate(): SimpleType = delegate

    /**
     * Nullability is applied to both types, so the abbreviation stays in step with its expansion.
     */
    override fun withNullability(newNullability: Boolean): AbbreviatedType =
            AbbreviatedType(delegate.withNullability(newNullability), abbreviation.withNullability(newNullability))

    /**
     * Only the delegate takes the new attributes; the abbreviation keeps its own.
     */
    override fun withAttributes(newAttributes: Attributes): SimpleType = AbbreviatedType(delegate.withAttributes(newAttributes), abbreviation)

    // Refinement keeps both the expansion and the abbreviation as they are.
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): AbbreviatedType {
        return AbbreviatedType(delegate, abbreviation)
    }
}
