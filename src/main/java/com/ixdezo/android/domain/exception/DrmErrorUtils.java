/*
 * Declares an empty final class with no members and no behavior.
 */
package com.ixdezo.android.domain.exception;

public final class DrmErrorUtils {}
