/*
 * Declares the AXION constant, which Java code reaches through the DrmInfoKt class.
 */
@file:JvmName("DrmInfoKt")

package com.ixdezo.android.domain.model.play

const val AXION = "AXION"
