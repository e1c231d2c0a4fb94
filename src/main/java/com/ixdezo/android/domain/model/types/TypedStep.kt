/*
 * Exposes an enum-valued type; StepClickListener uses this interface as its bound.
 */
package com.ixdezo.android.domain.model.types

interface TypedStep<Type : Enum<*>> {
    fun getType(): Type
}
