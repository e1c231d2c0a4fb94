/*
 * Declares a view model with no members of its own that only keeps its three constructor
 * dependencies as public properties.
 */
package com.selletix.presentation.tv.error.core

import androidx.lifecycle.ViewModel
import com.ixdezo.android.domain.exception.DrmErrorUtils
import tv.oneplusone.feature.drm.core.DrmErrorConfigFactory
import app.reporting.ErrorReporter

class DrmErrorViewModel(val drmManager: DrmErrorConfigFactory, val errorReporter: ErrorReporter, val exceptionMapper: DrmErrorUtils) : ViewModel() {
}
