/*
 * Empty marker interface; its implementing types share no members through it.
 */
package com.ixdezo.android.domain.model.types

interface CallbackType
