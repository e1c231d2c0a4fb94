/*
 * Defines AMOUNT_EMPTY, a top-level Int constant fixed at -1.
 */
package com.ixdezo.android.domain.model.menu.service

const val AMOUNT_EMPTY = -1
