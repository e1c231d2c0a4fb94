/*
 * Sealed root type for update priorities, kept from code shrinking by @Keep.
 */
package com.ixdezo.config.firebase.model.update

import androidx.annotation.Keep

@Keep
sealed class UpdatePriority
