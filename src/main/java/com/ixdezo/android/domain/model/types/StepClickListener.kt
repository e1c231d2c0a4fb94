/*
 * Receives click callbacks typed to one specific TypedStep implementation.
 */
package com.ixdezo.android.domain.model.types

interface StepClickListener<T : TypedStep<*>> {
    fun onStepClicked(step: T)
}
