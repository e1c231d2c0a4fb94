/*
 * Abstract base requiring every subclass to supply a nullable redirect URL.
 */
package com.ixdezo.android.domain.model.advertising

abstract class Advertising {

    abstract val redirectUrl: String?
}
